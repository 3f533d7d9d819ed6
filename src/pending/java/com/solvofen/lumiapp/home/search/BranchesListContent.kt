/*
 * Builds the branch list from two results: the branches section comes first and a subtitled search
 * section follows, each added only when its result is Success; any other state adds no rows for
 * it.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Branch

internal class BranchesListContent(
    private val showHeader: Boolean,
    private val branchesResult: UiResult,
    private val searchResult: UiResult,
    private val onRetry: () -> Unit,
    private val backgroundColor: Long,
    private val isEnabled: Boolean,
    private val onBranchClick: (Branch) -> Unit,
    private val selectedId: Int?,
    private val onItemClick: (Branch) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        if (!showHeader) {
            // Added before any result rows, so it is the first item whenever showHeader is false.
            listScope.item { BranchesButtonItem(onRetry) }
        }
        val currentBranchesResult = branchesResult
        if (currentBranchesResult is UiResult.Success) {
            // The cast checks only that data is a List; element types are erased, so a wrong
            // element type fails later when a row reads a Branch.
            val branches = currentBranchesResult.data as List<Branch>
            if (branches.isEmpty()) {
                // An empty but successful branch list shows a single shared placeholder row
                // instead of no rows.
                listScope.item(content = SearchLambdas.headerLambda)
            } else {
                listScope.itemsIndexed(branches, key = null) { index, branch ->
                    BranchesListItem(
                        branch,
                        index,
                        backgroundColor,
                        showHeader,
                        isEnabled,
                        onBranchClick
                    )
                }
            }
        }
        val currentSearchResult = searchResult
        if (currentSearchResult is UiResult.Success) {
            val results = currentSearchResult.data as List<Branch>
            listScope.item(content = SearchLambdas.subtitleLambda)
            // Each search row also receives selectedId and the whole results list, unlike the
            // branch rows above.
            listScope.itemsIndexed(results, key = null) { index, branch ->
                SearchResultItem(
                    branch,
                    index,
                    selectedId,
                    results,
                    backgroundColor,
                    isEnabled,
                    showHeader,
                    onItemClick,
                    onBranchClick
                )
            }
        }
    }
}
