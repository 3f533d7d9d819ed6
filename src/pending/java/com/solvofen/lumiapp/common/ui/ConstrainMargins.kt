package com.solvofen.lumiapp.common.ui

import B0.g_2
import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.q_2
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * Holds no state, so one object instance serves every constrained element.
 */
object ConstrainMargins : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        scope.d(q_2(g_2(Dimens.contentWidth), null))
        scope.c(q_2(g_2(Dimens.contentHeight), null))

        val anchors = scope.c; c_2.b(scope, anchors.c, anchors.e, 0f, 0f, 0f, 124)
        c_2.a(scope, anchors.d, anchors.f)
    }
}
