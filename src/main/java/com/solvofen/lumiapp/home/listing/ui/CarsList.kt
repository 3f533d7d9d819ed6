/*
 * Renders car search results as one lazily scrolled column, plus a shimmering placeholder column
 * for the loading phase. CarsList emits its sections in a fixed order: an optional promoted-car
 * carousel, a sticky promotion label, dismissible campaign banners, an animated filter block, the
 * regular car rows and an optional call-support row. Pricing, promo checks and clicks are all
 * delegated to the lambdas passed in, so the only state kept here is each banner's visibility
 * flag.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.solvofen.lumiapp.common.compose.pluralString
import com.solvofen.lumiapp.common.ui.Campaign
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import app.ui.components.IconLabel
import com.solvofen.lumiapp.designsystem.component.shimmer.shimmer
import app.payment.AvailableCampaign
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CarsList(
    promotedCars: List<CarGroupDetailed>,
    nonPromotedCars: List<CarGroupDetailed>,
    promotionState: PromotionState,
    showLoadMore: Boolean,
    campaigns: List<AvailableCampaign>,
    isLoadingMore: Boolean,
    hasPromo: (CarGroupDetailed) -> Boolean,
    getPrice: (CarGroupDetailed, Boolean) -> String,
    getDiscountPercentage: (CarGroupDetailed) -> String,
    onClickSelect: (CarGroupDetailed) -> Unit,
    onSwipePromotedCarItem: (CarGroupDetailed) -> Unit,
    onClickCallSupport: () -> Unit,
    onClickCloseEhsanBanner: () -> Unit,
    modifier: Modifier
) {
    val spacing = Dimens.spacing
    // Padding is vertical only; most rows below add their own horizontal padding, while the
    // carousel gets none and so spans the full width.
    val contentPadding = PaddingValues(vertical = spacing)
    val verticalArrangement = Arrangement.spacedBy(spacing)

    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement
    ) {
        // Skipping the item for an empty list avoids an extra spacedBy gap at the top.
        if (promotedCars.isNotEmpty()) {
            item {
                PromotedCarsCarousel(
                    promotedCars,
                    hasPromo,
                    getPrice,
                    getDiscountPercentage,
                    onClickSelect,
                    onSwipePromotedCarItem,
                    Modifier.fillMaxWidth()
                )
            }
        }
        // The is-check smart-casts promotionState so promotionText can be read; the header stays
        // pinned while the car rows scroll under it.
        if (promotionState is PromotionState.Available) {
            stickyHeader {
                IconLabel(promotionState.promotionText, Modifier.fillMaxWidth())
            }
        }
        items(campaigns) { campaignItem ->
            // Each campaign banner can be dismissed; the choice survives recreation
            var isVisible by rememberSaveable { mutableStateOf(true) }
            val campaign = campaignItem.clientConfig.campaign
            // The multiplier feeds both the banner title and the description.
            val multiplier = campaignItem.remoteConfig.multiplier
            AnimatedVisibility(isVisible) {
                // Loyalty partner campaigns use a quantity string for the title
                val title = if (campaign == Campaign.Qitaf || campaign == Campaign.Walaone) {
                    pluralString(campaign.title, multiplier, multiplier)
                } else {
                    stringResource(campaign.title, multiplier)
                }
                // Unlike the title, the description always goes through pluralString, whatever the
                // campaign, with the multiplier passed twice.
                val description = pluralString(campaign.description, multiplier, multiplier)
                // The last lambda sets isVisible to false, so the banner animates out and stays
                // hidden after recreation.
                CampaignBanner(
                    { CampaignIcon(campaign, campaignItem) },
                    title,
                    description,
                    Modifier
                        .padding(horizontal = Dimens.spacing)
                        .fillMaxWidth(),
                    { isVisible = false }
                )
            }
        }
        // The item is always emitted, so list positions stay the same; only its content appears
        // and disappears with isLoadingMore.
        item {
            AnimatedVisibility(isLoadingMore) {
                // AnimatedFilterContent yields a lambda that is run with the current
                // AnimatedVisibility scope as its receiver.
                AnimatedFilterContent(onClickCloseEhsanBanner).invoke(this)
            }
        }
        // The test tag uses the nested carGroup id, so an item whose carGroup is null is tagged
        // "car_item_null".
        items(nonPromotedCars) { carGroup ->
            CarListItem(
                carGroup,
                Modifier
                    .semantics { testTag = "car_item_${carGroup.carGroup?.id}" }
                    .padding(horizontal = Dimens.spacing)
                    .fillMaxWidth(),
                hasPromo,
                getPrice,
                getDiscountPercentage,
                { onClickSelect(carGroup) }
            )
        }
        // The call-support row is appended after the last car only when showLoadMore is true.
        if (showLoadMore) {
            item {
                CallUsActionItem(
                    Modifier
                        .padding(horizontal = Dimens.spacing)
                        .fillMaxWidth(),
                    onClickCallSupport
                )
            }
        }
    }
}

/**
 * Unlike CarsList, padding applies on every side, and shimmer is set on the column's modifier, so
 * the single placeholder item shimmers as one block.
 */
@Composable
fun CarsListLoading(modifier: Modifier) {
    val spacing = Dimens.spacing
    val contentPadding = PaddingValues(spacing)

    LazyColumn(
        modifier = modifier.shimmer(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        item {
            CarGroupItemShimmer()
        }
    }
}
