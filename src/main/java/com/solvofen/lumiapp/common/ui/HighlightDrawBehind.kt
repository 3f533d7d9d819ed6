/*
 * Outlines the whole draw area with an AppColors.primary rounded rectangle when enabled, and draws
 * nothing otherwise. cornerRadius serves both axes, and the stroke is centered on the area's edge.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.solvofen.lumiapp.designsystem.foundation.AppColors

class HighlightDrawBehind(
    private val cornerRadius: Float,
    private val strokeWidth: Float,
    private val enabled: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (enabled) {
            scope.drawRoundRect(
                color = AppColors.primary,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                style = Stroke(width = strokeWidth)
            )
        }
    }
}
