/*
 * Wraps the extension period card as a lazy list item: Content shows state.duration through
 * showExtensionPeriod and calls onClick when the edit action fires.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import state.ExtensionSummaryState

class ExtensionPeriodCardItem(
    val state: ExtensionSummaryState,
    val onClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The padding comes before fillMaxWidth, so the card spans the width minus
        // horizontalPadding on each side and sits cardSpacing below the item above it.
        showExtensionPeriod(
            extensionPeriodModel = state.duration,
            onClickEdit = onClick,
            modifier = Modifier
                .padding(top = Dimens.cardSpacing)
                .padding(horizontal = Dimens.horizontalPadding)
                .fillMaxWidth()
        )
    }
}
