/*
 * Builds the branch search list: with a non-blank query it shows a header built from the query
 * followed by the search results; otherwise it shows the recent-searches block, each recent entry
 * and, when there are any, a clear button. Every row receives the same colour, divider, selectable
 * and click settings.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.solvofen.lumiapp.data.models.Branch

internal class BranchesSearchContent(
    private val query: String,
    private val searchResults: List<ExpandableCityBranches>?,
    private val backgroundColor: Long,
    private val showDivider: Boolean,
    private val isSelectable: Boolean,
    private val onBranchClick: (Branch) -> Unit,
    private val recentSearches: List<ExpandableCityBranches>,
    private val onClearClick: () -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        // Whitespace-only queries count as blank and fall to the recent-searches branch, so "  "
        // shows recent entries.
        if (query.isNotBlank()) {
            // A non-blank query requires non-null results; null here throws NullPointerException.
            val results = searchResults!!
            listScope.item { RecentSearchHeader(query) }
            listScope.itemsIndexed(results, key = null) { index, branch ->
                BranchesSearchItem(
                    branch,
                    index,
                    backgroundColor,
                    showDivider,
                    isSelectable,
                    onBranchClick
                )
            }
        } else {
            listScope.item { RecentSearchItems(recentSearches) }
            // No keys are given, so rows are identified by their position.
            listScope.itemsIndexed(recentSearches, key = null) { index, itemData ->
                RecentSearchEntry(
                    itemData,
                    index,
                    backgroundColor,
                    showDivider,
                    isSelectable,
                    onBranchClick
                )
            }
            if (recentSearches.isNotEmpty()) {
                listScope.item { ClearRecentSearchesButton(onClearClick) }
            }
        }
    }
}
