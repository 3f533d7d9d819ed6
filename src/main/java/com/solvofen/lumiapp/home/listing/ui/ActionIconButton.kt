package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.home.listing.ui.EmptyStateComposables.emptyStateContent
import app.ui.components.ElevatedSurface

@Composable
fun ActionIconButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The surface always shows emptyStateContent. Only the modifier and the click handler differ
    // between calls.
    ElevatedSurface(modifier, emptyStateContent, onClick = onClick)
}
