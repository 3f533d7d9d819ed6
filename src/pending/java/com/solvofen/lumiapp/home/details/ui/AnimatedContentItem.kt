/*
 * Builds the content lambda for an AnimatedVisibility block that shows the price details, with two
 * separate exits: closing hides the block through visibleState, while dismissing is left to the
 * caller.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.home.details.PriceDetailItem

// Content for an AnimatedVisibility block showing the price details
fun AnimatedContentItem(
    items: List<PriceDetailItem>,
    onDismiss: () -> Unit,
    visibleState: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onClose = remember {
        {
            // remember keeps one onClose instance across recompositions; calling it writes false
            // to the shared state, which hides the block.
            visibleState.value = false
        }
    }
    PriceDetailsSection(
        items,
        onClose,
        onDismiss,
        Modifier.fillMaxWidth()
    )
}
