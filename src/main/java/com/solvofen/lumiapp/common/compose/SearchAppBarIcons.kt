package com.solvofen.lumiapp.common.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * The search bar's icons, as the composable lambdas ComposeIcons holds: search and back tinted
 * with the icon color, close with the ambient content color.
 */
val searchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null, tint = AppColors.iconTint) }

val arrowBackIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, null, tint = AppColors.iconTint) }

val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, null) }
