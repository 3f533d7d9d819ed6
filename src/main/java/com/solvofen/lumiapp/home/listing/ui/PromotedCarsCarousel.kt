/*
 * Wraps the shared emptyStateContent in an ElevatedSurface, passing the caller's modifier through
 * and forwarding taps to onClick.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.solvofen.lumiapp.common.utils.ResourceFormatter
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.home.details.ui.CarItemLambda
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import kotlinx.coroutines.flow.distinctUntilChanged
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * The swipe effect and the per-page semantics are keyed on promotedCars, so passing a list that is
 * not equal to the previous one restarts collection and reports the current page again.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PromotedCarsCarousel(
    promotedCars: List<CarGroupDetailed>,
    hasPromo: (car: CarGroupDetailed) -> Boolean,
    getPrice: (car: CarGroupDetailed, isPromo: Boolean) -> String,
    getDiscountPercentage: (car: CarGroupDetailed) -> String,
    onClickSelect: (car: CarGroupDetailed) -> Unit,
    onSwipePromotedCarItem: (car: CarGroupDetailed) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // Created before the pager so that the pager, the indicator and the swipe effect below all
        // read one state, which starts on page 0.
        val pagerState = rememberPagerState()
        Text(
            text = stringResource(2132018793),
            modifier = Modifier
                .padding(horizontal = Dimens.spacing)
                .fillMaxWidth(),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.title
        )
        val resources = LocalContext.current.resources
        val total = promotedCars.size
        // The list size is the format argument, so three promoted cars pass 3 into the count
        // string.
        val view = ResourceFormatter.formatResourceString(resources, 2132018850, total)
        Text(
            text = view,
            modifier = Modifier
                .padding(horizontal = Dimens.spacing)
                .fillMaxWidth(),
            color = AppColors.textSecondary,
            style = LocalAppTypography.current.caption
        )
        HeightSpacer(height = Dimens.sectionSpacing)
        // count equals the list size, so an empty list renders no pages while the headings and the
        // indicator are still composed.
        HorizontalPager(
            count = promotedCars.size,
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            itemSpacing = Dimens.pagerItemSpacing,
            contentPadding = PaddingValues(horizontal = Dimens.spacing, vertical = Dimens.pagerVerticalPadding)
        ) {
            // it is the page index and stays below count, so the lookup stays in range; the
            // semantics properties are remembered per list and index, so CarItemLambda is rebuilt
            // only when either changes, and mergeDescendants = false keeps the item's children as
            // separate accessibility nodes.
            promotedCars[it].let { car ->
                CarListItem(
                    item = car,
                    modifier = Modifier
                        .semantics(
                            mergeDescendants = false,
                            properties = remember(promotedCars, it) { CarItemLambda(promotedCars, it) }
                        )
                        .fillMaxWidth(),
                    hasPromo = hasPromo,
                    getPrice = getPrice,
                    getDiscountPercentage = getDiscountPercentage,
                    onClickSelect = { onClickSelect(car) },
                )
            }
        }
        // Reads the same pagerState as the pager, so the highlighted dot follows the current page.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .align(Alignment.CenterHorizontally),
            activeColor = colorResource(2131100497),
            inactiveColor = colorResource(2131100498)
        )
        // Keyed on pagerState and promotedCars, so collection restarts only when the list changes.
        // snapshotFlow emits the starting page first, and distinctUntilChanged reports each later
        // page only when it actually changes.
        LaunchedEffect(pagerState, promotedCars) {
            // Collect from the pager state a snapshotFlow reading the currentPage
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect(
                SwipeCollector(
                    onSwipePromotedCarItem,
                    promotedCars
                )
            )
        }
    }
}
