/*
 * Holds a booking's price figures, mostly as strings, and picks between the promotion breakdowns
 * in priceDetails for totals, savings, VAT and rewards. defaultPromo, whose body
 * defaultPromoIfExist repeats, chooses one AppliedPromotion per PromotionType. The getters fall
 * back to the booking's own fields when no promotion is chosen. Parcelable support writes fields
 * in a fixed order that the nested Creator reads back by position, so the two must change
 * together.
 */
package com.solvofen.lumiapp.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class BookingPrice(
    val quoteId: String?,
    val addOnIds: List<Long>,
    val discount: String,
    val discountPercentage: String?,
    val extraSum: String,
    val id: Int? = null,
    val insuranceIds: List<Long>,
    val insuranceSum: String? = null,
    val rateCode: String? = null,
    val rentalSum: String,
    val totalPrice: String,
    val cdw: String,
    val vat: String,
    val vatPercentage: String,
    val priceDetails: PriceDetails? = null,
    val promoCode: String?,
    val dailyKmsAllowance: Int,
    val extraKmsCharge: Double,
    val rewardOptions: List<Reward>?,
    val dropOffCharge: String
) : Parcelable {

    /**
     * For ALL this prefers allDiscountDetails and falls back to payAtBranchDiscountDetails; for
     * any other type it prefers onlineDiscountDetails and falls back to allDiscountDetails. It
     * returns null when priceDetails is null or both candidates are null.
     */
    private fun defaultPromo(promotionType: PromotionType): AppliedPromotion? {
        val allPromo = priceDetails?.allDiscountDetails
        val onlinePromo = priceDetails?.onlineDiscountDetails
        val payAtBranchPromo = priceDetails?.payAtBranchDiscountDetails

        return if (promotionType == PromotionType.ALL) {
            allPromo ?: payAtBranchPromo
        } else {
            onlinePromo ?: allPromo
        }
    }

    /**
     * Makes the same selection as defaultPromo; getPromoFinalPrice goes through this one.
     */
    private fun defaultPromoIfExist(promotionType: PromotionType): AppliedPromotion? {
        val allPromo = priceDetails?.allDiscountDetails
        val onlinePromo = priceDetails?.onlineDiscountDetails
        val payAtBranchPromo = priceDetails?.payAtBranchDiscountDetails

        return if (promotionType == PromotionType.ALL) {
            allPromo ?: payAtBranchPromo
        } else {
            onlinePromo ?: allPromo
        }
    }

    /**
     * Falls back from the chosen promotion's rewards to this booking's rewardOptions, then to an
     * empty list, so callers never get null.
     */
    fun defaultReward(promotionType: PromotionType): List<Reward> {
        return defaultPromo(promotionType)?.rewardOptions ?: rewardOptions ?: listOf()
    }

    /**
     * Returns a string so the totalPrice fallback needs no parsing; a promotion's finalPrice is
     * converted with toString.
     */
    fun getAllPromoFinalPrice(): String {
        val allPromo = priceDetails?.allDiscountDetails
        val payAtBranchPromo = priceDetails?.payAtBranchDiscountDetails
        return allPromo?.finalPrice?.toString() ?: payAtBranchPromo?.finalPrice?.toString() ?: totalPrice
    }

    /**
     * Uses the online details first, then the all-payments details, then totalPrice; unlike
     * getAllPromoFinalPrice it never consults the pay-at-branch details.
     */
    fun getOnlinePromoFinalPrice(): String {
        val onlinePromo = priceDetails?.onlineDiscountDetails
        return onlinePromo?.finalPrice?.toString()
            ?: (priceDetails?.allDiscountDetails?.finalPrice?.toString() ?: totalPrice)
    }

    fun getPromoFinalPrice(promotionType: PromotionType): Double {
        return defaultPromoIfExist(promotionType)?.finalPrice ?: totalPrice.toDouble()
    }

    /**
     * if < 0 return 0
     */
    fun getPromoOnlineSaving(): Double {
        // Example: an all-payments price of "100.0" and an online price of "90.0" give a saving of
        // 10.0, while an online price of 110.0 would give -10.0, which is clamped to 0.0.
        val saving = getAllPromoFinalPrice().toDouble() - getOnlinePromoFinalPrice().toDouble()
        return if (saving < 0.0) 0.0 else saving
    }

    fun getPromoSavingAmount(promotionType: PromotionType): Double {
        // discount is parsed only in the fallback case, where a non-numeric string throws.
        return defaultPromo(promotionType)?.discount ?: discount.toDouble()
    }

    /**
     * Declared as Any because the result is either the promotion's vat or the vat string field, so
     * callers must handle both kinds.
     */
    fun getVatAmount(promotionType: PromotionType): Any = defaultPromo(promotionType)?.vat ?: vat

    /**
     * Each nullable non-string value is preceded by a 0/1 presence flag and each list by its size.
     * Creator reads these in exactly this order, so adding or reordering a field here needs the
     * same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quoteId)
        parcel.writeInt(addOnIds.size)
        for (addOnId in addOnIds) {
            parcel.writeLong(addOnId)
        }
        parcel.writeString(discount)
        parcel.writeString(discountPercentage)
        parcel.writeString(extraSum)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeInt(insuranceIds.size)
        for (insuranceId in insuranceIds) {
            parcel.writeLong(insuranceId)
        }
        parcel.writeString(insuranceSum)
        parcel.writeString(rateCode)
        parcel.writeString(rentalSum)
        parcel.writeString(totalPrice)
        parcel.writeString(cdw)
        parcel.writeString(vat)
        parcel.writeString(vatPercentage)
        if (priceDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested PriceDetails is written inline into the same parcel, which matches the
            // createFromParcel call on the read side.
            priceDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(promoCode)
        parcel.writeInt(dailyKmsAllowance)
        parcel.writeDouble(extraKmsCharge)
        // The list is written as a flag, then a count, then the items, so a null list and an empty
        // list stay distinct after unparcelling.
        if (rewardOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardOptions.size)
            for (reward in rewardOptions) {
                reward.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(dropOffCharge)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Constructor arguments are read by position in write order. The !! reads assume writeToParcel
     * stored a non-null string for those non-null properties.
     */
    class Creator : Parcelable.Creator<BookingPrice> {
        override fun createFromParcel(parcel: Parcel): BookingPrice {
            return BookingPrice(
                parcel.readString(),
                List(parcel.readInt()) { parcel.readLong() },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                List(parcel.readInt()) { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<PriceDetails>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Reward>().createFromParcel(parcel) },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookingPrice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingPrice> = Creator()
    }
}
