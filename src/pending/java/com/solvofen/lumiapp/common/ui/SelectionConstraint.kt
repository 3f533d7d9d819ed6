package com.solvofen.lumiapp.common.ui

import androidx.constraintlayout.compose.C_2
import androidx.constraintlayout.compose.c_2

class SelectionConstraint(
    private val selected: Boolean
) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val xAnchor = scope.c.e; c_2.b(scope, xAnchor, xAnchor, 0f, 0f, 0f, 124)
        val yAnchor = scope.c.d; c_2.a(scope, yAnchor, yAnchor)

        // Only the alignment depends on selected. The anchors are the same in both states.
        val align = if (selected) C_2.b else C_2.c
        scope.j.d(scope, align, c_2.k[2])
    }
}
