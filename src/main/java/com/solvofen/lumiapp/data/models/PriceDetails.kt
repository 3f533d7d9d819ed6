package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*****
 *
 * DTO for price details with all detail fields separated
 *
 *****/
@Parcelize
data class PriceDetails(
    val cdw: String,
    val discount: String,
    val discountPercentage: String?,
    val extraSum: String,
    val rentalSum: String,
    val vat: Double,
    val dropOffSum: String?,
    val promotionDetails: PromotionDetails?,
    val onlineDiscountDetails: AppliedPromotion?,
    val allDiscountDetails: AppliedPromotion?,
    val payAtBranchDiscountDetails: AppliedPromotion?,
    val dropOffCharge: Double
): Parcelable
