package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.details.UiPriceBreakDown
import kotlinx.coroutines.flow.FlowCollector

internal class PricingMapCollector(private val collector: FlowCollector<UiPriceBreakDown?>) :
    FlowCollector<Order?> {
    /**
     * A null order is emitted as a null breakdown, not skipped.
     */
    override suspend fun emit(value: Order?) {
        val pricing = value?.run {
            UiPriceBreakDown(
                vat = bookingPrice.vat,
                rentalPrice = bookingPrice.rentalSum,
                rentalTax = null,
                vatPercentage = bookingPrice.vatPercentage,
                currency = currency,
                rentalPeriodWithPackage = soldDays.toDouble(),
                cdw = bookingPrice.cdw,
                extraDriverPrice = bookingPrice.extraSum,
                isExtraSelected = !addOns.isNullOrEmpty(),
                cdwExemption = firstInsurance,
                availableExtra = addOns,
                discount = bookingPrice.discount.toDouble(),
                orderCurrentTotal = (refundDetails?.amount ?: 0.0).toString(),
                totalPrice = paidPrice.toDouble().toString(),
                pickDateAndTime = rentalDuration()
            )
        }
        collector.emit(pricing)

    }

}
