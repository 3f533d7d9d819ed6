/*
 * Handles search text changes: the text is sanitized, published as the current query, and searched
 * in a new coroutine after cancelling the previous one, so only the latest query's search keeps
 * running.
 */
package com.solvofen.lumiapp.home.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SearchTextListener(private val branchSearchFragment: BranchSearchFragment) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        val viewModel = branchSearchFragment.viewModel
        val sanitized = viewModel.textStripper.sanitize(it)
        viewModel.searchQuery.value = sanitized
        viewModel.searchJob?.cancel()
        viewModel.searchJob = viewModel.viewModelScope.launch {
            viewModel.searchBranchesCoroutine(sanitized, viewModel)
        }
    }
}
