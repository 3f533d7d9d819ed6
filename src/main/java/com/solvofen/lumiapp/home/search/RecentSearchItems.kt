/*
 * Item-scope wrapper that renders the recent-searches list through RecentSearchesEmptyState,
 * passing the list unchanged.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.RecentSearchItems(items: List<ExpandableCityBranches>) {
    RecentSearchesEmptyState(items)
}
