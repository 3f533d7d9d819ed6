/*
 * Holds one priced car group quote, read from JSON through the Gson field names and passed between
 * Android components as a Parcelable. Every promotion helper goes through defaultPromo, which
 * picks one discount record from priceDetails. Each helper falls back to the plain quote fields
 * when no record exists. writeToParcel and Creator.createFromParcel must stay in lockstep, and
 * differentYearModels nests more instances of this same type, so parceling recurses through them.
 */
package com.solvofen.lumiapp.data.models

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class CarGroupDetailed(
    val quoteId: String?,
    val groupId: Long,
    val available: Boolean,
    val finalPrice: Double,
    val pricePerDay: Double,
    val pricePerDayInclVat: Double,
    val currency: String,
    val cdwPerDay: String,
    val soldDays: Double,
    val vatPercentage: String,
    val priceDetails: PriceDetails,
    val promoted: Boolean,
    val dailyKmsAllowance: Int,
    val extraKmsCharge: Double,
    val cdwDeductible: Int,
    val creditCardRequired: Boolean,
    val rewardOptions: List<Reward>?,

    @SerializedName("group")
    val carGroup: CarGroupBasic?,
    val differentYearModels: List<CarGroupDetailed>?,
) : Parcelable {
    fun isCreditCardRequired(): Boolean = creditCardRequired


    // First discount found: online, then all, then pay at branch.
    fun defaultPromo(promotionType: PromotionType):  AppliedPromotion? {
        // When all three discount records are null the result is null, and every caller below then
        // falls back to the undiscounted fields.
        return priceDetails.onlineDiscountDetails ?: priceDetails.allDiscountDetails ?: priceDetails.payAtBranchDiscountDetails
    }

    /**
     * Never returns null. The chosen promotion's rewards win, then the quote's own rewardOptions,
     * then an empty list. A promotion whose rewardOptions is null still falls through to the
     * quote's list.
     */
    fun defaultReward(promotionType: PromotionType): List<Reward> {
        return defaultPromo(promotionType)?.rewardOptions ?:  rewardOptions ?: emptyList<Reward>()
    }

    // final Price with discount.
    fun getPromoFinalPrice(
        promotionType: PromotionType,
    ): Double {

        // With no promotion this is the plain finalPrice.
        return defaultPromo(promotionType)?.finalPrice ?: finalPrice
    }

    /**
     * Passing false skips the promotion lookup entirely and always returns the base pricePerDay.
     */
    fun getPromoPricePerDay(promotionType: PromotionType ,withPromotionIfExists : Boolean): Double {
        return if (withPromotionIfExists) {
            defaultPromo(promotionType)?.pricePerDay ?: pricePerDay
        } else {
            pricePerDay
        }
    }

    fun getPromoPricePerDayIfExists(): Double {
        // Calls with promotions enabled, so it yields the discounted per-day price if defaultPromo
        // finds any record, else pricePerDay.
        return getPromoPricePerDay(PromotionType.ONLINE,  true)
    }

    fun getPromoSavingAmount(promotionType: PromotionType): Double {
        return defaultPromo(promotionType)?.discount ?: 0.0
    }
    //VAT amount with discount
    fun getVatAmount(promotionType: PromotionType): Double {
        // Falls back to the VAT held in priceDetails itself when no discount record exists.
        return  defaultPromo(promotionType)?.vat ?: priceDetails.vat

    }

    // ===================== Parcelable implementation =====================

    override fun describeContents(): Int = 0

    /**
     * Fields go out in declaration order and booleans become ints 1 or 0. priceDetails is written
     * inline with no presence flag because it is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(quoteId)
        dest.writeLong(groupId)
        dest.writeInt(if (available) 1 else 0)
        dest.writeDouble(finalPrice)
        dest.writeDouble(pricePerDay)
        dest.writeDouble(pricePerDayInclVat)
        dest.writeString(currency)
        dest.writeString(cdwPerDay)
        dest.writeDouble(soldDays)
        dest.writeString(vatPercentage)
        priceDetails.writeToParcel(dest, flags)
        dest.writeInt(if (promoted) 1 else 0)
        dest.writeInt(dailyKmsAllowance)
        dest.writeDouble(extraKmsCharge)
        dest.writeInt(cdwDeductible)
        dest.writeInt(if (creditCardRequired) 1 else 0)

        // --- rewardOptions ---
        if (rewardOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, two rewards write 1, then 2, then each reward's own fields, while a
            // null list writes only 0.
            dest.writeInt(rewardOptions.size)
            rewardOptions.forEach { it.writeToParcel(dest, flags) }
        }

        // --- carGroup ---
        if (carGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            carGroup.writeToParcel(dest, flags)
        }

        // --- differentYearModels ---
        if (differentYearModels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(differentYearModels.size)
            differentYearModels.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<CarGroupDetailed> {

        /**
         * Reads in exactly the order writeToParcel wrote. Adding or reordering a field on one side
         * without the other shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): CarGroupDetailed {
            val quoteId = parcel.readString()
            val groupId = parcel.readLong()
            val available = parcel.readInt() != 0
            val finalPrice = parcel.readDouble()
            val pricePerDay = parcel.readDouble()
            val pricePerDayInclVat = parcel.readDouble()
            // These three strings are asserted non-null, so a parcel holding null here throws
            // NullPointerException.
            val currency = parcel.readString()!!
            val cdwPerDay = parcel.readString()!!
            val soldDays = parcel.readDouble()
            val vatPercentage = parcel.readString()!!

            // parcelableCreator looks up the CREATOR of PriceDetails. The value is read directly
            // because the writer emits no flag for it.
            val priceDetails = parcelableCreator<PriceDetails>().createFromParcel(parcel)
            val promoted = parcel.readInt() != 0
            val dailyKmsAllowance = parcel.readInt()
            val extraKmsCharge = parcel.readDouble()
            val cdwDeductible = parcel.readInt()
            val creditCardRequired = parcel.readInt() != 0

            // A 0 flag means the list was null. Otherwise a size follows, then that many Reward
            // records.
            val rewardOptions = if (parcel.readInt() == 0) null else buildList<Reward> {
                val size = parcel.readInt()
                repeat(size) { add(parcelableCreator<Reward>().createFromParcel(parcel)) }
            }

            val carGroup = if (parcel.readInt() == 0) null else parcelableCreator<CarGroupBasic>().createFromParcel(parcel)

            val differentYearModels =
                if (parcel.readInt() == 0) null else buildList<CarGroupDetailed> {
                    val size = parcel.readInt()
                    // Recurses through this class's own CREATOR for each nested model, which reads
                    // its own differentYearModels in turn.
                    repeat(size) { add(parcelableCreator<CarGroupDetailed>().createFromParcel(parcel)) }
                }

            return CarGroupDetailed(
                quoteId = quoteId,
                groupId = groupId,
                available = available,
                finalPrice = finalPrice,
                pricePerDay = pricePerDay,
                pricePerDayInclVat = pricePerDayInclVat,
                currency = currency,
                cdwPerDay = cdwPerDay,
                soldDays = soldDays,
                vatPercentage = vatPercentage,
                priceDetails = priceDetails,
                promoted = promoted,
                dailyKmsAllowance = dailyKmsAllowance,
                extraKmsCharge = extraKmsCharge,
                cdwDeductible = cdwDeductible,
                creditCardRequired = creditCardRequired,
                rewardOptions = rewardOptions,
                carGroup = carGroup,
                differentYearModels = differentYearModels
            )
        }

        override fun newArray(size: Int): Array<CarGroupDetailed?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery and parcelableCreator look for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CarGroupDetailed> = Creator()
    }
}
