/*
 * One function object serves two jobs for a toggleable card, and kind chooses which one. As a
 * drawBehind block it paints the selected background. As a ConstraintLayout constrain block it
 * places and sizes an image. The caller must pass the scope type that matches kind, because the
 * argument is cast without a check.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

class DrawBehindToggleLambda(val selected: Boolean, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // kind 0 fills the drawBehind background, any other kind sets up the constraints
        when (kind) {
            0 -> {
                // Passing anything other than a DrawScope with kind 0 throws ClassCastException
                // here.
                val drawScope = p1 as DrawScope
                // An unselected card draws a transparent rect, so whatever lies under the card
                // shows through.
                drawScope.drawRect(
                    if (selected) AppColors.selectedBackground else Color.Transparent,
                )
            }
            else -> {
                val constrainScope = p1 as ConstrainScope
                val anchor = constrainScope.top
                val parent = constrainScope.parent
                // The top link is the same in both states, and only horizontal placement and width
                // depend on selection.
                anchor.linkTo(
                    parent.top,
                    Dimens.defaultSpacing,
                )
                // Only the unselected state anchors the end to the parent's end with the default
                // spacing; a selected image is centred.
                if (selected) {
                    constrainScope.linkTo(parent.start, parent.end, 0.dp, 0.dp, bias = 0.5f)
                } else {
                    constrainScope.end.linkTo(parent.end, Dimens.defaultSpacing)
                }
                // The selected width follows the parent: for example, 62% of a 360dp-wide parent
                // is about 223dp. The unselected width stays at 138dp.
                constrainScope.width = (
                    if (selected) Dimension.percent(0.62f)
                    else Dimension.value(138.dp)
                )
                // Height follows width at 16:9, so a 138dp-wide image is about 77.6dp tall.
                constrainScope.height = (Dimension.ratio("16:9"))
            }
        }

    }


}
