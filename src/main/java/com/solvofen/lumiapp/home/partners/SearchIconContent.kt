/*
 * Draws the outlined search icon at Dimens.iconSize, tinted in the subtle text colour; because
 * contentDescription is null, accessibility services treat it as decorative.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

internal object SearchIconContent {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = AppColors.subtleText
        )
    }

}
