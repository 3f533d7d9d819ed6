package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * Neither branch checks the type of p1 before casting it, so a scope that doesn't match kind
 * throws ClassCastException.
 */
class DrawBehindToggleLambda(val selected: Boolean, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // kind 0 fills the drawBehind background, any other kind sets up the constraints
        when (kind) {
            0 -> {
                val drawScope = p1 as k0.e_2
                E4.m_2.r(
                    drawScope,
                    if (selected) AppColors.selectedBackground else androidx.compose.ui.graphics.x_2.j,
                    0L,
                    0L,
                    0.0f,
                    126
                )
            }
            else -> {
                val constrainScope = p1 as androidx.constraintlayout.compose.c_2
                val anchor = constrainScope.e
                val parent = constrainScope.c
                B0.j_2.g(
                    anchor,
                    parent.d,
                    Dimens.defaultSpacing,
                    4
                )
                // Only the unselected state anchors constrainScope.f to parent.e with the default
                // spacing.
                if (selected) {
                    androidx.constraintlayout.compose.c_2.b(constrainScope, parent.c, parent.e, 0.0f, 0.0f, 0.5f, 60)
                } else {
                    F4.n_2.f(constrainScope.f, parent.e, Dimens.defaultSpacing, 4)
                }
                constrainScope.d(
                    if (selected) androidx.constraintlayout.compose.q_2(null, "62.0%")
                    else androidx.constraintlayout.compose.q_2(B0.g_2(138), null)
                )
                // The 16:9 ratio is applied whether or not the item is selected.
                constrainScope.c(androidx.constraintlayout.compose.q_2(null, "16:9"))
            }
        }

    }


}
