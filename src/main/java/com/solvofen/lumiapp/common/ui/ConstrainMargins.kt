/*
 * Gives a composable the fixed Dimens content width and height and centers it in its parent by
 * linking both opposite edges of each axis to the parent.
 */
package com.solvofen.lumiapp.common.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.solvofen.lumiapp.designsystem.foundation.Dimens

object ConstrainMargins : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.value(Dimens.contentWidth)
        scope.height = Dimension.value(Dimens.contentHeight)

        val anchors = scope.parent; scope.linkTo(anchors.start, anchors.end)
        scope.linkTo(anchors.top, anchors.bottom)
    }
}
