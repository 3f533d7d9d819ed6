/*
 * Adds vertical gaps to lazy lists as standalone items: each call appends one item holding a
 * Spacer of the given height, or of Dimens.defaultSpacing.
 */
package com.solvofen.lumiapp.common.exts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens

fun LazyListScope.itemSpacer(spacing: Dp) {
    item {
        Spacer(modifier = Modifier.height(spacing))
    }
}

fun LazyListScope.itemSpacerDefault(){
    itemSpacer(Dimens.defaultSpacing)
}
