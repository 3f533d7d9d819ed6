package com.solvofen.lumiapp.designsystem.component.shimmer

import androidx.compose.ui.graphics.Color

/**
 * The band a shimmer sweeps over its content: transparent at both edges, light in the middle.
 */
class ShimmerGradient(private val highlight: Color = Color.White.copy(alpha = 0.6f)) {
    fun colors(): List<Color> = listOf(highlight.copy(alpha = 0f), highlight, highlight.copy(alpha = 0f))
}
