/*
 * Supplies one lazy-list item for the partners list. When the query is blank or promos is
 * non-empty, it draws nothing, leaving the item empty.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.data.models.Promo
import composables.ComposableContent
import com.solvofen.lumiapp.designsystem.foundation.Dimens

class PartnersPromoItemContent(
    val promos: List<Promo>,
    val query: String,
    val onAction: () -> Unit,
) : ComposableContent
{
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only shown when a search query matched no promos
        if (promos.isEmpty() && query.isNotBlank()) {
            // onAction is passed unchanged to the empty view, and the horizontal padding is
            // applied before the full-width fill.
            PartnersEmptyView(
                modifier = (
                    Modifier.padding(horizontal = Dimens.screenPadding)).fillMaxWidth(
                    1f
                ),
                onAction = onAction
            )
        }
    }
}
