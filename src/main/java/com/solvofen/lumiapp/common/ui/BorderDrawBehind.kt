/*
 * Draws a white circle outline of width strokeWidth, which drawCircle centers in the draw area
 * with a radius of half its shorter side.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class BorderDrawBehind(private val strokeWidth: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(
            color = Color.White,
            style = Stroke(width = strokeWidth)
        )
    }
}
