/*
 * Carries a price breakdown mostly as preformatted strings beside a few numeric fields; finalPrice
 * defaults to 0.0, and the drop-off, paid and refund sums default to null when the caller omits
 * them.
 */
package com.solvofen.lumiapp.home.details

import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.Insurance

data class UiPriceBreakDown(
    val finalPrice: Double = 0.0,
    val soldDays: Double,
    val rentalSum: String,
    val currency: String,
    val vatPercentage: String,
    val vat: String,
    val cdw: String,
    val extraSum: String,
    val hasAddOn: Boolean,
    val insurance: Insurance?,
    val addOns: List<CarAddOn>?,
    val discount: Double,
    val dropOffSum: String? = null,
    val totalPaid: String? = null,
    val totalRefund: String? = null,
    val dropOffCharge: String?,
    val totalRentalHours: Int,
)
