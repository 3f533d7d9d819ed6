/*
 * Shows a short message as caption text in the theme's primary color; the caller's modifier
 * decides placement and size.
 */
@file:JvmName("MessageComposables")

package com.solvofen.lumiapp.common.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MessageText(msg: String, modifier: Modifier) {
    Text(
        text = msg,
        modifier = modifier, color = MaterialTheme.colors.primary, style = MaterialTheme.typography.caption
    )
}
