/*
 * Supplies a row-scoped composable lambda that shows one string resource as text, with size and
 * weight fixed here rather than taken from the theme.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ButtonTextContent {

    /**
     * The RowScope receiver lets this fit slots typed RowScope.() -> Unit, such as Material button
     * content, at 16 sp and weight W600.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = 2132018694,
            ),
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
        )
    }
}
