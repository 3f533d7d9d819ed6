/*
 * Wraps the price breakdown as a lazy list item: Content passes state.breakdown to
 * ExtensionSummary at full width and forwards each chevron click, with its Boolean, to onToggle
 * unchanged.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import state.ExtensionSummaryState

class ExtensionBreakdownItem(
    val state: ExtensionSummaryState,
    val onToggle: (Boolean) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        ExtensionSummary(
            priceBreakdown = state.breakdown,
            onClickChevron = onToggle,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
