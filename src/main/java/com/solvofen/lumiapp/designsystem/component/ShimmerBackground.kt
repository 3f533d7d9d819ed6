package com.solvofen.lumiapp.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.ShimmerModifier

/**
 * A modifier that fills with [color] and sweeps a shimmer over it.
 */
@Composable
fun shimmerBackground(color: Color): Modifier = ShimmerModifier(color)(Modifier)
