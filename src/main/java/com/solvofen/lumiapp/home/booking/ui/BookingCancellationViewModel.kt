/*
 * Exposes an order and its price breakdown for the cancellation screen: writing an Order to
 * pricingState makes pricing emit the matching UiPriceBreakDown, or null when there is no order.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.data.models.Order
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class BookingCancellationViewModel(
    context: Context,

    ) : BaseViewModel<UiEvent, UiResult2>(context) {
    val pricingState = MutableStateFlow<Order?>(null)
    val order: StateFlow<Order?> = pricingState
    /**
     * With lazy, collection waits until pricing is first read; Eagerly then keeps it running in
     * viewModelScope, starting from null.
     */
    val pricing by lazy {
        PricingMapFlow(pricingState).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )
    }
}
