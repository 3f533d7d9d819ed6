/*
 * Fills a lazy list in a fixed order. First comes a promoted block when cars is non-empty, then a
 * sticky header when a promotion is available and cars are pinned. Next come one row per otherCars
 * entry, an always-present banner item driven by the load-more flag, and one row per pinnedCars
 * entry. A support item follows when showLoadMore is set, and a default spacer closes the list.
 * Every entry wraps a content object in ComposableLambdaImpl, and all rows pass a null key, so
 * items are identified by position.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.solvofen.lumiapp.common.exts.itemSpacerDefault
import com.solvofen.lumiapp.data.models.CarGroupDetailed

class CarsListContent(
    val cars: List<CarGroupDetailed>,
    val loadState: PromotionState,
    val pinnedCars: List<CarGroupDetailed>,
    val otherCars: List<CarGroupDetailed>,
    val showLoadMore: Boolean,
    val onCarClick: (CarGroupDetailed) -> Unit,
    val onFavoriteClick: (CarGroupDetailed, Boolean) -> String,
    val onCompareClick: (CarGroupDetailed) -> Unit,
    val onDetailsClick: (CarGroupDetailed) -> Unit,
    val onSelectClick: (CarGroupDetailed) -> Unit,
    val isLoadingMore: Boolean,
    val onLoadMore: () -> Unit,
    val onRetry: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // An empty cars list omits the promoted block entirely instead of drawing it empty.
        if (cars.isNotEmpty()) {
            scope.item(
                null, null, ComposableLambdaImpl(
                    -791750830,
                    PromotedCarsBlock(
                        cars,
                        onCarClick,
                        onFavoriteClick,
                        onCompareClick,
                        onDetailsClick,
                        onSelectClick
                    ), true
                )
            )
        }

        // The type check smart-casts loadState, so StickyHeaderContent receives it as
        // PromotionState.Available.
        if (loadState is PromotionState.Available && pinnedCars.isNotEmpty()) {
            scope.stickyHeader(
                null,
                null,
                ComposableLambdaImpl(-970030836, StickyHeaderContent(loadState), true)
            )
        }

        val size: Int = otherCars.size
        // Content types come from otherCars. The null key passed below means rows are keyed by
        // index, so inserting or removing cars shifts the state of the rows after them.
        val contentType = ItemKeyLambda(ItemKey, otherCars)
        val itemContent = ItemContent(otherCars)

        scope.items(
            size,
            null,
            contentType,
            ComposableLambdaImpl(-632812321, itemContent, true)
        )

        // This item is added on every call; isLoadingMore and onLoadMore are only passed through
        // to its content.
        scope.item(
            null,
            null,
            ComposableLambdaImpl(
                1389785591,
                EhsanBannerContent(isLoadingMore, onLoadMore),
                true
            )
        )

        val size2 = pinnedCars.size
        val f2 = ItemKeyLambda2(ItemKey2, pinnedCars)
        // Pinned rows get the click, favourite, compare and details callbacks but not
        // onSelectClick.
        val function3 = ItemContent2(pinnedCars, onCarClick, onFavoriteClick, onCompareClick, onDetailsClick)

        scope.items(
            size2,
            null,
            f2,
            ComposableLambdaImpl(-632812321, function3, true)
        )

        if (showLoadMore) {
            // Gated by showLoadMore, this item calls onRetry.
            scope.item(
                null,
                null,
                ComposableLambdaImpl(-2095806518, CallSupportItem(onRetry), true)
            )
        }

        // Added after everything else, so the spacer is always the last entry.
        itemSpacerDefault(scope)
    }
}
