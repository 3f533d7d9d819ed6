/*
 * Renders an error message as caption-styled text in the theme's error color, with placement and
 * size left to the caller's modifier.
 */
package com.solvofen.lumiapp.common.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TextFieldError(msg: String, modifier: Modifier) {
    Text(
        text = msg,
        modifier = modifier,
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption
    )
}
