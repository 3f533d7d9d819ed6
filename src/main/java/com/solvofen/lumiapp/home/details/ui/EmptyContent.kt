/*
 * Provides a composable lambda that emits nothing, for slots needing no content.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.Composable

object EmptyContent {

    val content: @Composable () -> Unit = {}
}
