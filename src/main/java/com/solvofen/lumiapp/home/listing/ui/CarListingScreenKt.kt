/*
 * Shows the car listing screen based on the view model's filtered-cars result. An empty result
 * shows a skeleton placeholder, and each new failure is passed once to the caller. A successful
 * result shows the class filter strip above the car list, with an empty-state panel on top
 * whenever the view model reports a no-results condition. CarListingContent collects the view
 * model's flows and turns list callbacks into view-model calls, analytics events and listing
 * events. Picking a car that has several model years opens a model picker sheet instead of
 * tracking the selection directly.
 */
package com.solvofen.lumiapp.home.listing.ui

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.PromotionType
import app.payment.CarListPresentation
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * Design-system overlay colour at 40 percent opacity.
 */
val ScrimColor = AppColors.Overlay.copy(alpha = 0.4f)

@Composable
internal fun CarListingContent(
    data: CarListPresentation,
    viewModel: CarListingViewModel,
    modifier: Modifier,
) {
    // Each collectAsState subscribes for as long as this composable is in the composition, and
    // every new value recomposes it.
    val carClasses by viewModel.carClasses.collectAsState()

    val promotionState by viewModel.promotionState.collectAsState()
    val showCallCustomerSupport by viewModel.showCallCustomerSupport.collectAsState()
    val campaignBanners by viewModel.campaignBannersFlow.collectAsState()
    val supportCallEnabled by viewModel.supportCallEnabledFlow.collectAsState()

    Column(modifier = modifier) {
        // Tapping a class chip adds it as a filter. A chip counts as selected when the view
        // model's current filters match it, read at the moment the lambda is called.
        CarClassesFilterList(
            items = carClasses,
            onClickCarClass = { viewModel.addFilter(carClass = it) },
            onClickAllFilters = viewModel::emitFilterEvent,
            isSelected = { viewModel.filters.value.matchesFilter(it) },
            modifier = Modifier.fillMaxWidth(),
        )
        // A car counts as promoted only if it has a default ONLINE promotion. For the discount
        // text, a missing promotion, summary or discount falls back to 0 before it is formatted
        // into the string resource.
        CarsList(
            promotedCars = data.promoted,
            nonPromotedCars = data.nonPromotedCars,
            promotionState = promotionState,
            showLoadMore = showCallCustomerSupport,
            campaigns = campaignBanners,
            isLoadingMore = supportCallEnabled,
            hasPromo = { item ->
                item.defaultPromo(PromotionType.ONLINE) != null
            },
            getPrice = { item, showStrikePrice ->
                viewModel.formatPromoPrice(
                    item = item,
                    striked = showStrikePrice,
                )
            },
            getDiscountPercentage = { carGroup ->
                val context = LokaliseContextWrapper.wrap(viewModel.getApplication<Application>())
                getStringWithArgs(
                    context.resources,
                    2132018525,
                    carGroup?.defaultPromo(PromotionType.ONLINE)?.promotionSummary?.discount?.toInt() ?: 0,
                )
            },
            onClickSelect = { carGroupItem ->
                val models = carGroupItem.differentYearModels.orEmpty()

                // Several model years: let the user pick one in a sheet first
                if (models.size > 1) {
                    // The models are stored in carClassList before the sheet event is sent, and
                    // they stay there after the sheet opens.
                    viewModel.carClassList.value = models

                    viewModel.sendAction(ListingEvent.OpenModelsSelectionSheet(models))

                    // Codes are joined in model order. For example, groups A and B give "A,B", and
                    // a model with no car group adds an empty entry, as in "A,".
                    val allCarGroups = models.joinToString(",") { carGroup ->
                        carGroup.carGroup?.code.orEmpty()
                    }
                    // Each entry lines up by position with list_of_car_groups. For example,
                    // "true,false" means only the first model has an ONLINE promotion.
                    val discounted = models.joinToString(",") { carGroup ->
                        (carGroup.defaultPromo(PromotionType.ONLINE) != null).toString()
                    }

                    // The event describes the tapped item. model_year is sent as an Int, or as an
                    // empty string when the year is missing or not numeric.
                    viewModel.analytics.track(
                        Event(
                            name = "model_year_sheet_opened",
                            params = hashMapOf(
                                "list_of_car_groups" to allCarGroups,
                                "discount_applied" to discounted,
                                "car_group" to (carGroupItem.carGroup?.code ?: ""),
                                "car_name" to (carGroupItem.carGroup?.carNameAnalytics() ?: ""),
                                "price" to carGroupItem.pricePerDay,
                                "model_year" to (carGroupItem.carGroup?.modelYear?.toIntOrNull() ?: ""),
                            ),
                        )
                    )
                } else {
                    // Items with zero or one model year skip the sheet and are tracked as selected
                    // straight away.
                    viewModel.trackCarSelected(carGroupItem)
                }
            },
            onSwipePromotedCarItem = { item -> viewModel.onSearchStartSelected(item) },
            onClickCallSupport = {
                viewModel.analytics.track(
                    Event(
                        name = "call_button_tapped",
                        params = hashMapOf(
                            "screen_name" to "car_listing",
                            "reason" to "cannot_find_car",
                        ),
                    )
                )

                viewModel.sendAction(
                    ListingEvent.OpenDialApp()
                )
            },
            onClickCloseEhsanBanner = {
                viewModel.supportCallEnabled.value = false
            },
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
    }
}

@Composable
fun CarListingScreen(
    modifier: Modifier,
    viewModel: CarListingViewModel,
    onFailure: (Throwable) -> Unit,
) {
    Box(modifier = modifier) {
        // The result decides which of the four branches below is drawn.
        val result by viewModel.filteredCarsState.collectAsState()

        when (val value = result) {
            UiResult.Loading -> {
            }

            UiResult.Empty -> {
                // An empty result shows the loading skeleton, not a message.
                CarListingPlaceholder(Modifier.fillMaxSize())
            }

            is UiResult.Failure -> {
                // This runs once for each new Failure value, not on every recomposition while the
                // result stays Failure.
                LaunchedEffect(value) {
                    onFailure(value.throwable)
                }
            }

            is UiResult.Success -> {

                // The no-results condition is only collected while the list has loaded
                // successfully.
                val noResults by viewModel.noResultsState.collectAsState()

                CarListingContent(
                    value.data,
                    viewModel,
                    Modifier
                        .semantics {}
                        .fillMaxSize(),
                )

                // Because it is drawn after the content in the same Box, the empty state sits on
                // top of the list. A null condition draws nothing.
                EmptyStateContent(
                    condition = noResults,
                    onClickCta = { state ->
                        when (state) {
                            EmptyStateCondition.NO_SEARCH_RESULTS -> viewModel.sendAction(ListingEvent.NavigateToHome)
                            // Clearing filters here passes emitEvent = false to the view model.
                            EmptyStateCondition.FILTER_APPLIED -> viewModel.clearFilters(emitEvent = false)
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Shows EmptyState only when a condition is present, and hands that same condition back when its
 * call-to-action is tapped.
 */
@Composable
internal fun EmptyStateContent(
    condition: EmptyStateCondition?,
    onClickCta: (EmptyStateCondition) -> Unit,
    modifier: Modifier,
) {
    if (condition != null) {
        EmptyState(
            modifier = modifier,
            condition = condition,
            onClickCta = { onClickCta(condition) },
        )
    }
}

@Composable
fun CarListingPlaceholder(modifier: Modifier) {
    Column(
        modifier = modifier,
    ) {
        CarClassFilterStrip(modifier = Modifier.fillMaxWidth())
        // weight(1f) gives the loading list all the height left below the filter strip.
        CarsListLoading(modifier = Modifier.fillMaxWidth().weight(1f))
    }
}
