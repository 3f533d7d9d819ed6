package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/** Rows of the list drawn while the partners load (the last one has no divider). */
private const val PLACEHOLDER_ROWS = 20

/**
 * The corporate partners list: a search field kept on top, then the partners (a tap opens the
 * partner's discount), or the empty view when a search finds none; placeholder rows while loading.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PartnersScreen(viewModel: PartnersViewModel) {
    val result by viewModel.result.collectAsState()
    val query by viewModel.searchQuery.collectAsState()

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        stickyHeader { PartnersStickyHeaderContent(query, viewModel::onSearchQueryChange).invoke(this) }
        when (val state = result) {
            is UiResult.Success -> {
                val promos = state.data
                itemsIndexed(promos) { index, promo -> PromoRow(promo, index, promos, viewModel::onPromoClick) }
                item { PartnersPromoItemContent(promos, query, viewModel::onAddCompanyClick).invoke(this) }
            }
            is UiResult.Failure -> item {
                Text(
                    text = stringResource(R.string.msg_no_results_found),
                    modifier = Modifier.padding(Dimens.screenPadding),
                    color = AppColors.textSecondary
                )
            }
            else -> {
                item(content = PartnerListLambdas.listHeaderItem)
                items(PLACEHOLDER_ROWS, itemContent = PartnerListLambdas.listItemContent)
            }
        }
    }
}
