package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A column of [items], each drawn by [itemContent] (the saved-cards list uses it). */
@Composable
fun <T> ScreenContentRenderer(
    items: List<T>,
    modifier: Modifier,
    itemContent: @Composable (T) -> Unit
) {
    Column(modifier = modifier) {
        items.forEach { itemContent(it) }
    }
}
