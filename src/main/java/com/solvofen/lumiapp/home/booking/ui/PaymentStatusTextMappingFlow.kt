package com.solvofen.lumiapp.home.booking.ui

import android.app.Application
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.PaymentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps each [UiResult] of the upstream flow holding an [Order]
 * to the payment status text, depending on whether the order is paid at checkout.
 * Localized via [LokaliseContextWrapper].
 */
class PaymentStatusTextMappingFlow(
    private val upstream: Flow<UiResult<Order>>,
    private val model: BookingConfirmationViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { value ->
            val order = value.dataOrNull()
            // A missing order falls through to the cash text, so every upstream value still yields
            // a string.
            collector.emit(
                if (order?.paymentType == PaymentType.PAY_CHECKOUT) {
                    // Text is read through the Lokalise-wrapped application context, so it
                    // reflects those translations; the context is wrapped again on every emission.
                    getString(LokaliseContextWrapper.wrap(model.getApplication<Application>()).resources, R.string.finance_paid)
                } else {
                    getString(LokaliseContextWrapper.wrap(model.getApplication<Application>()).resources, R.string.cash)
                },
            )
        }
    }
}
