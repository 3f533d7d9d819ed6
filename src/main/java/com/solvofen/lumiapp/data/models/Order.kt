package com.solvofen.lumiapp.data.models

const val YAQEEN_PREFIX = "q2_"

fun createBookingPrice(
    promotionType: PromotionType,
    carGroupPrice: CarGroupDetailed,
    selectedAddOn: List<CarAddOn>?,
    insurance : Insurance? = null
): BookingPrice {
    // Shadows the parameter. A null insurance becomes an empty list, so insuranceIds is empty,
    // never null.
    val insurance = listOfNotNull(insurance)
    // extraIds falls back to an empty list for null add-ons. vatAmount and promoCode depend on
    // promotionType. total, vatAmount and dropOffCharge are passed as strings.
    return BookingPrice(
        quoteId = carGroupPrice.quoteId,
        addOnIds = selectedAddOn?.map { it.id } ?: emptyList(),
        discount = carGroupPrice.priceDetails.discount,
        discountPercentage = carGroupPrice.priceDetails.discountPercentage,
        extraSum = carGroupPrice.priceDetails.extraSum,
        insuranceIds = insurance.map{it.id},
        rentalSum = carGroupPrice.priceDetails.rentalSum,
        totalPrice = carGroupPrice.finalPrice.toString(),
        cdw = carGroupPrice.priceDetails.cdw,
        vat = carGroupPrice.getVatAmount(promotionType).toString(),
        vatPercentage = carGroupPrice.vatPercentage,
        priceDetails = carGroupPrice.priceDetails,
        promoCode = carGroupPrice.defaultPromo(promotionType)?.promotionSummary?.code,
        dailyKmsAllowance = carGroupPrice.dailyKmsAllowance,
        extraKmsCharge = carGroupPrice.extraKmsCharge,
        rewardOptions = carGroupPrice.rewardOptions,
        dropOffCharge = carGroupPrice.priceDetails.dropOffCharge.toString()
    )
}
