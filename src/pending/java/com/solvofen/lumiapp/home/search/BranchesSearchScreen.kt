/*
 * Renders a branch search screen from its parameters alone. It shows a search bar, an optional
 * loading indicator, and then one of three things: a no-results section, the current results, or
 * recent searches. BranchesSearchScreen chooses by whether latestSucceededSearch is blank and
 * whether the UiResult holds a non-empty list. Results and recent searches share BranchListItem
 * rows with the same delivery and near-me options. Text edits, clears, back navigation and branch
 * taps all go out through callbacks, so the caller owns the state and must pass updated values
 * back in.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.Loading
import com.solvofen.lumiapp.common.compose.SearchAppBar
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isLoading
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun BranchesSearchScreen(
    searchText: String,
    latestSucceededSearch: String,
    searchResultBranches: UiResult<List<BranchGroup>>,
    recentSearches: List<BranchGroup>,
    nearMeEnabled: Boolean,
    showDeliveryTag: Boolean,
    carDeliveryInterval: Long,
    onSearchTextChange: (String) -> Unit,
    onNavigateBack: () -> Unit,
    onBranchClick: (Branch) -> Unit,

    ) {

    Column {
        // Clearing goes through onSearchTextChange with an empty string, so the caller sees it as
        // an ordinary text change.
        SearchAppBar(searchText, stringResource(R.string.search_branch_hint), onSearchTextChange = onSearchTextChange, onClearSearchText = {
            onSearchTextChange("")
        }, onNavigateBack = onNavigateBack)
        // The loading indicator is drawn above the content below, not in place of it, so the list
        // or the no-results section stays on screen during loading.
        if (searchResultBranches.isLoading()) {
            Loading()
        }
        // A null here is treated the same as an empty list by the isNullOrEmpty check below.
        val branches = searchResultBranches.dataOrNull()

        // Example: with latestSucceededSearch "cafe" and a null or empty list,
        // NoResultFoundSection is shown. With a blank latestSucceededSearch, recent searches are
        // listed even if the result holds data.
        if (latestSucceededSearch.isNotBlank() && branches.isNullOrEmpty())
            NoResultFoundSection(onNavigateBack = onNavigateBack)
        else
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // A non-blank latestSucceededSearch means results mode; the heading names that
                // search, not the text currently typed.
                if (latestSucceededSearch.isNotBlank()) {
                    item {
                        Text(
                            text = stringResource(R.string.showing_results_for, latestSucceededSearch),
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            color = AppColors.secondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // The non-null assertion depends on the check above: this branch is reached
                    // with a non-blank latestSucceededSearch only when branches is neither null
                    // nor empty.
                    itemsIndexed(branches!!) { idx, branch ->
                        BranchListItem(
                            carDeliveryInterval,
                            idx,
                            branch,
                            nearMeEnabled,
                            showDeliveryTag,
                            onBranchClick

                        )
                    }
                } else {

                    // The heading item is always added in recent-searches mode; with no recent
                    // searches it is the only row and its title becomes a location prompt.
                    item {
                        RecentSearches(recentSearches = recentSearches)
                    }
                    itemsIndexed(recentSearches) { idx, branch ->
                        BranchListItem(
                            carDeliveryInterval,
                            idx,
                            branch,
                            nearMeEnabled,
                            showDeliveryTag,
                            onBranchClick

                        )
                    }
                    // The back button is added only when at least one recent search is listed
                    // above it.
                    if (recentSearches.isNotEmpty())
                        item {
                            Button(
                                onClick = { onNavigateBack() },
                                modifier = Modifier.fillMaxWidth(),
                                contentPadding = PaddingValues(16.dp)
                            ) {
                                Text(text = stringResource(R.string.back_to_branches))
                            }
                        }
                }
            }
    }
}

/**
 * Fills the space with a centred image, two lines of text and a back button that calls
 * onNavigateBack, the same callback the app bar uses.
 */
@Composable
fun NoResultFoundSection(onNavigateBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_no_results_found),
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.no_results_found),
            color = AppColors.secondary,
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp,
        )
        Text(
            text = stringResource(R.string.please_try_again_with_different_keywords),
            color = AppColors.secondary,
            fontSize = 16.sp
        )

        Button(
            onClick = { onNavigateBack() },
            contentPadding = PaddingValues(16.dp)
        ) {
            Text(text = stringResource(R.string.back_to_branches))
        }

    }
}

@Composable
private fun RecentSearches(recentSearches: List<BranchGroup>) {
    // An empty list swaps the "recent searches" title for a find-nearest-branch prompt, so the
    // header still says something when there is nothing to list.
    val title = if (recentSearches.isEmpty()) stringResource(R.string.find_the_Nearest_Branch_to_Your_Location) else stringResource(R.string.recent_searches)
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search_14),
            contentDescription = null
        )
        // Fixed 24 dp gap between the search icon and the title.
        Spacer(modifier = Modifier.width(24.dp))

        Text(
            text = title,
            color = AppColors.primary,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,

        )
    }
}
