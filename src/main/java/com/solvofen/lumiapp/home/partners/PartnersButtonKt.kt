/*
 * Wraps a shared content lambda in a clickable padded surface; callers supply only the modifier
 * and the click handler.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.PaddedSurface

@Composable
fun PartnersButton(modifier: Modifier, onClick: () -> Unit) {
    PaddedSurface(modifier = modifier, onClick = onClick, content = PartnersButtonLambdas.content)
}
