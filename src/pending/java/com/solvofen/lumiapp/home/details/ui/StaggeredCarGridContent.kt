/*
 * Supplies the content of a lazy staggered grid. Given the grid scope, it passes the scope, the
 * number of items and a composable lambda to p_2.a. The lambda wraps a RentalPolicyItemContent
 * built from the items, the feedback state and the click handler.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

class StaggeredCarGridContent(
    @JvmField val items: List<*>,
    @JvmField val uiState: FeedbackState,
    @JvmField val onItemClick: Function1<*, *>,
) : Function1<LazyStaggeredGridScope, Unit> {
    override fun invoke(p1: LazyStaggeredGridScope) {
        val items = this.items
        androidx.compose.foundation.lazy.staggeredgrid.p_2.a(
            p1,
            items.size,
            ComposableLambdaImpl(-1852119600, RentalPolicyItemContent(items, uiState, onItemClick), true)
        )
    }

}
