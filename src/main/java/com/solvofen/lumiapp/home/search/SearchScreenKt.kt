/*
 * Composable pieces of the branch-search screen: a search bar above either a no-results panel or a
 * lazy list of branches. SearchContent picks between them using the latest succeeded query and the
 * data inside the search result. The recent searches and the click and back callbacks are passed
 * unchanged to BranchesSearchContent, which fills the list. RecentSearchesEmptyState draws a
 * single icon-and-title header row.
 */
@file:JvmName("SearchScreenKt")

package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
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
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.common.compose.SearchBar
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.data.models.Branch

@Composable
fun SearchContent(searchText: String, latestSucceededSearch: String, searchResultBranches: UiResult<List<ExpandableCityBranches>>, recentSearches: List<ExpandableCityBranches>, isSelectable: Boolean, showDivider: Boolean, backgroundColor: Long, onSearchTextChange: Function1<String, Unit>, onNavigateBack: Function0<Unit>, onBranchClick: Function1<Branch, Unit>) {
    Column {
        val hint = stringResource(R.string.title_search_location)
        // The clear action sends an empty string through onSearchTextChange, so clearing follows
        // the same path as typing.
        SearchBar(searchText, hint, onSearchTextChange, { onSearchTextChange("") }, onNavigateBack)

        if (searchResultBranches.isFailure()) {
            LoadingIndicator()
        }

        // Null and an empty list are treated alike below by isNullOrEmpty.
        val branches = searchResultBranches.dataOrNull()

        // For example, a last succeeded query of "abc" with zero branches shows the no-results
        // panel. A blank last query with zero branches still builds the list, which receives
        // recentSearches.
        if (latestSucceededSearch.isNotBlank() && branches.isNullOrEmpty()) {
            NoResultsContent(onNavigateBack)
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // BranchesSearchContent returns a block that is applied to this LazyColumn's list
                // scope to emit the rows.
                BranchesSearchContent(latestSucceededSearch, branches,
                    backgroundColor, showDivider, isSelectable,
                    onBranchClick, recentSearches, onNavigateBack
                )(this)
            }
        }
    }
}

@Composable
fun NoResultsContent(onNavigateBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(R.drawable.il_no_results_found), contentDescription = null)
        Text(text = stringResource(R.string.title_no_results_found), color = AppColors.primaryText, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(text = stringResource(R.string.msg_no_results_found), color = AppColors.primaryText, fontSize = 16.sp)
        // Uses the same callback as the search bar's back action, so this button leaves the
        // search.
        Button(onClick = onNavigateBack,
            contentPadding = PaddingValues(16.dp)) {
            // uppercase() with no argument converts the label using the device's default locale.
            Text(text = stringResource(R.string.update_location).uppercase(), color = AppColors.buttonText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun RecentSearchesEmptyState(recentSearches: List<ExpandableCityBranches>) {
    // The title depends only on whether recentSearches is empty, not on its contents.
    val title = if (recentSearches.isEmpty()) stringResource(R.string.title_recent_searches) else stringResource(R.string.title_current_location)
    // Padding is start, top, end and bottom, so the row has no bottom padding.
    Row(modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp)) {
        Image(painter = painterResource(R.drawable.ic_search_recent), contentDescription = null)
        Spacer(Modifier.width(24.dp))
        Text(text = title, color = AppColors.secondaryText, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}
