/*
 * Fills a lazy list with an optional partner header, then one item per entry in offers, then the
 * default trailing spacer. The class is itself a function of LazyListScope, so an instance can be
 * passed where a list-builder lambda is expected.
 */
package com.solvofen.lumiapp.home.offers

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.O_2
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.exts.itemSpacerDefault

class OffersListContent(
    @JvmField val showHeader: Boolean,
    @JvmField val offers: List<*>,
    @JvmField val onOfferClick: Function1<*, *>,
    @JvmField val onRetry: Function0<*>,
    @JvmField val platformContext: O_2,
    @JvmField val offerFormatter: Y9.c_2,
    @JvmField val context: Context,
    @JvmField val analytics: AnalyticsFlows,
    @JvmField val snackbarHostState: androidx.compose.material.O_2,
) : (LazyListScope) -> Unit {
    /**
     * The order of calls sets the on-screen order. With an empty offers list, only the header
     * (when shown) and the spacer appear.
     */
    override fun invoke(scope: LazyListScope) {
        if (showHeader) {
            scope.item { PartnerOffersItem(onRetry, onOfferClick) }
        }
        // A null key makes items keyed by position, so item state follows the index when offers
        // change.
        scope.items(
            count = offers.size,
            key = null,
            contentType = OffersItemsDefault3(OffersItemsDefault1, offers),
            itemContent =
                OffersItemsDefault4(
                    offers = offers,
                    platformContext = platformContext,
                    offerFormatter = offerFormatter,
                    context = context,
                    analytics = analytics,
                    snackbarHostState = snackbarHostState,
                ),
        )
        scope.itemSpacerDefault()
    }
}
