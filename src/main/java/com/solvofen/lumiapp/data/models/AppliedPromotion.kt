/*
 * Describes a promotion applied to a rental price: the final and per-day prices, discount, rental
 * sum and VAT, plus a nested PromoSummary and optional reward options. The object is written to a
 * Parcel field by field, with the nested objects calling their own writeToParcel. It is rebuilt in
 * the same order through parcelableCreator lookups.
 */
package com.solvofen.lumiapp.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class AppliedPromotion(
    val finalPrice: Double,
    val pricePerDay: Double,
    val pricePerDayInclVat: Double,
    val discount: Double,
    val promotionSummary: PromoSummary,
    val rentalSum: Double,
    val vat: Double,
    val rewardOptions: List<Reward>?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(finalPrice)
            parcel.writeDouble(pricePerDay)
            parcel.writeDouble(pricePerDayInclVat)
            parcel.writeDouble(discount)
            // The summary is written inline rather than with writeParcelable, so no class name or
            // null marker comes before it. The reader must therefore call the summary's creator
            // directly at this exact position.
            promotionSummary.writeToParcel(parcel, flags)
            parcel.writeDouble(rentalSum)
            parcel.writeDouble(vat)
            // A null reward list is stored as a single 0. Otherwise the writer stores 1, then the
            // count, then each reward, so two rewards give 1, 2, reward, reward.
            parcel.writeInt(if (rewardOptions == null) 0 else 1)
            if (rewardOptions != null) {
                    parcel.writeInt(rewardOptions.size)
                    for (reward in rewardOptions)
                            reward.writeToParcel(parcel, flags)
            }
    }

    override fun describeContents(): Int {
            return 0
    }

    companion object CREATOR : Parcelable.Creator<AppliedPromotion> {
            override fun createFromParcel(parcel: Parcel): AppliedPromotion {
                    return AppliedPromotion(
                            finalPrice = parcel.readDouble(),
                            pricePerDay = parcel.readDouble(),
                            pricePerDayInclVat = parcel.readDouble(),
                            discount = parcel.readDouble(),
                            promotionSummary = parcelableCreator<PromoSummary>().createFromParcel(parcel),
                            rentalSum = parcel.readDouble(),
                            vat = parcel.readDouble(),
                            rewardOptions = if (parcel.readInt() == 0) null else {
                                    val size = parcel.readInt()
                                    buildList(size) { repeat(size) { add(parcelableCreator<Reward>().createFromParcel(parcel)) } }
                            }
                    )
            }

            override fun newArray(size: Int): Array<AppliedPromotion?> {
                    return arrayOfNulls(size)
            }
    }
}
