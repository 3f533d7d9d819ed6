package com.solvofen.lumiapp.common.ui

import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class BorderDrawBehind(private val strokeWidth: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Uses the default centre and radius, so the circle fits the shorter side of non-square
        // elements.
        scope.drawCircle(
            color = x_2.e,
            style = Stroke(width = strokeWidth)
        )
    }
}
