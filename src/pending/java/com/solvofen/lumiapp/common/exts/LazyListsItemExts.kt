package com.solvofen.lumiapp.common.exts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adds one separate list item holding a spacer of the given height.
 */
fun LazyListScope.itemSpacer(space: Dp){
    item {
        Spacer(Modifier.height(space))
    }
}
