/*
 * Pins a composable's center on its parent's top-end corner by linking each axis's two edges to
 * one anchor. The composable stays laid out but is invisible unless selected.
 */
package com.solvofen.lumiapp.common.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

class SelectionConstraint(
    private val selected: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val xAnchor = scope.parent.end; scope.linkTo(xAnchor, xAnchor)
        val yAnchor = scope.parent.top; scope.linkTo(yAnchor, yAnchor)

        val align = if (selected) Visibility.Visible else Visibility.Invisible
        scope.visibility = align
    }
}
