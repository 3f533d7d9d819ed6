/*
 * Watches the pager's current page and hands each changed index to PageMessageCollector, which
 * logs it as an analytics event.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun PaymentSelectionFragment.collectPageMessages(pagerState: PagerState) {
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged()
        .collect(PageMessageCollector(this))
}
