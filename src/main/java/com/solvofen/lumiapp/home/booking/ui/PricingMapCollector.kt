/*
 * Turns each Order from an upstream flow into a UiPriceBreakDown and hands it to the downstream
 * collector, so PricingMapFlow can build a stream of price breakdowns from a stream of orders.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.details.UiPriceBreakDown
import kotlinx.coroutines.flow.FlowCollector

internal class PricingMapCollector(private val collector: FlowCollector<UiPriceBreakDown?>) :
    FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        // A null order gives a null breakdown, and that null is still emitted downstream.
        val pricing = value?.run {
            UiPriceBreakDown(
                vat = bookingPrice.vat,
                rentalSum = bookingPrice.rentalSum,
                vatPercentage = bookingPrice.vatPercentage,
                currency = currency,
                soldDays = soldDays.toDouble(),
                cdw = bookingPrice.cdw,
                extraSum = bookingPrice.extraSum,
                hasAddOn = !addOns.isNullOrEmpty(),
                insurance = firstInsurance,
                addOns = addOns,
                discount = bookingPrice.discount.toDouble(),
                totalRefund = (refundDetails?.amount ?: 0.0).toString(),
                totalPaid = paidPrice.toDouble().toString(),
                totalRentalHours = rentalDuration(), dropOffCharge = bookingPrice.dropOffCharge
            )
        }
        collector.emit(pricing)

    }

}
