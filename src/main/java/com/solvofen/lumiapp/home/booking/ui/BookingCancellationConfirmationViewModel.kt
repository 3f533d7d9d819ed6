/*
 * Holds the order for the cancellation screen and turns it into a price breakdown for display. The
 * fragment writes orderState. pricing maps each emitted order to a UiPriceBreakDown, formatting
 * the paid and refund amounts as localized currency strings, and keeps the latest result in a
 * StateFlow.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.details.UiPriceBreakDown
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BookingCancellationConfirmationViewModel(context: Context, val analytics: AnalyticsFlows) :
    BaseViewModel<BookingSheetEvent, UiResult2>(context) {
    var isBookingExtended: Boolean = false
    /**
     * Starts as null, so pricing emits null until the fragment sets an order.
     */
    val orderState: MutableStateFlow<Order?> = MutableStateFlow(null)
    /**
     * This is the same flow object as orderState, not a copy.
     */
    val order = orderState

    /**
     * lazy delays the mapping until pricing is first read. From then on, Eagerly keeps it running
     * for the view model's lifetime, with null as the first value.
     */
    val pricing: StateFlow<UiPriceBreakDown?> by lazy {
        orderState.map { it ->
            it?.let {
                // A missing refundDetails shows as a refund of 0.0 in the order's currency.
                // hasAddOn is false when addOns is null or empty. Each emission wraps the
                // application context again to resolve the strings.
                UiPriceBreakDown(
                    finalPrice = 0.0,
                    soldDays = it.soldDays.toDouble(),
                    rentalSum = it.bookingPrice.rentalSum,
                    currency = it.currency,
                    vatPercentage = it.bookingPrice.vatPercentage,
                    vat = it.bookingPrice.vat,
                    cdw = it.bookingPrice.cdw,
                    extraSum = it.bookingPrice.extraSum,
                    hasAddOn = !it.addOns.isNullOrEmpty(),
                    insurance = it.firstInsurance,
                    addOns = it.addOns,
                    discount = it.bookingPrice.discount.toDouble(),
                    totalPaid = LokaliseContextWrapper.wrap(getApplication()).resources.getStringWithArgs(R.string.price_with_currency,
                        it.paidPrice.toDouble(),
                        it.currency),
                    totalRefund = LokaliseContextWrapper.wrap(getApplication()).resources.getStringWithArgs(R.string.price_with_currency,
                        it.refundDetails?.amount ?: 0.0,
                        it.currency),
                    totalRentalHours = it.rentalDuration(), dropOffCharge = it.bookingPrice.dropOffCharge
                )
            }

        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }
}
