/*
 * Fills a lazy list for the extension summary in a fixed order: the period card, the price
 * breakdown, then either a progress indicator or the payment options and loyalty summary, and a
 * closing spacer. Because it implements Function1<LazyListScope, Unit>, an instance can be handed
 * straight to a lazy list as its content block. Each section is a small holder object built in
 * invoke and used through with(...), since its Content is an extension on LazyItemScope.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.common.exts.itemSpacer
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.payment.PaymentOptionsState
import app.payment.SelectionState
import state.ExtensionSummaryState

// Builds the LazyColumn items of the extension summary screen.
class ExtensionSummaryContent(
    val hidePaymentOptions: Boolean,
    val state: ExtensionSummaryState,
    val onExtendClick: () -> Unit,
    val onBreakdownToggle: (Boolean) -> Unit,
    val paymentState: PaymentOptionsState,
    val paymentHeader: @Composable () -> Unit,
    val paymentCallbacks: SelectionState,
    val onCardSelected: (Card) -> Unit,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val periodCardItem = ExtensionPeriodCardItem(state, onExtendClick)
        // Stable keys let the list keep each item's state across recompositions, and the keys must
        // stay distinct within the list.
        scope.item(key = "extension_period_card") {
            with(periodCardItem) { Content() }
        }
        val breakdownItem = ExtensionBreakdownItem(state, onBreakdownToggle)
        scope.item(key = "extension_price_breakdown") {
            with(breakdownItem) { Content() }
        }
        // When this is true, a progress indicator with no key takes the place of both the payment
        // options and the loyalty summary; the first two items show either way.
        if (hidePaymentOptions) {
            scope.item {
                CircularProgressIndicator()
            }
        } else {
            val paymentOptionsItem = PaymentOptionsItem(
                paymentState,
                paymentHeader,
                paymentCallbacks,
                onCardSelected,
                onPrimaryAction,
                onSecondaryAction
            )
            scope.item(key = "extension_payment_options") {
                with(paymentOptionsItem) { Content() }
            }
            val loyaltySummaryItem = LoyaltySummaryItem(state)
            scope.item(key = "extension_loyalty_summary") {
                with(loyaltySummaryItem) { Content() }
            }
        }
        scope.itemSpacer(Dimens.itemSpacing)
    }
}
