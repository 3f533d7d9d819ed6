/*
 * Provides a composable lambda, without a RowScope receiver, that shows one string resource as
 * default-styled text.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextContent {

    val content: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = 2132017557,
            ),
        )
    }
}
