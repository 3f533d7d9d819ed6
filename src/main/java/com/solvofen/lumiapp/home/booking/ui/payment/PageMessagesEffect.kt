package com.solvofen.lumiapp.home.booking.ui.payment

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * The payment footer's effect while its message pager is shown: each page the customer scrolls to
 * is reported (payment_page_message_scrolled).
 */
class PageMessagesEffect(
    private val pagerState: PagerState,
    private val fragment: PaymentSelectionFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectPageMessages(pagerState)
}
