/*
 * PromoCode carries one code's rate, tariff, discount, position and validity fields, and flattens
 * them into a Parcel so that Promo can embed it inline. writeToParcel and the Parcel constructor
 * must list all twelve fields in the same order.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class PromoCode(
    val applicableTo: String,
    val code: String,
    val corporate: Boolean,
    val discount: Double,
    val enabled: Boolean,
    val id: Int,
    val position: Int,
    val rateCode: String,
    val rateName: String,
    val tariff: String,
    val validFrom: String,
    val validTo: String
): Parcelable {
    /**
     * There are no presence flags here, so every string field is expected to be non-null. If a
     * read returns null, the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0. Promo calls this directly after its own presence flag, with
     * no length prefix, so the reader depends on the exact field count and order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicableTo)
        parcel.writeString(code)
        parcel.writeInt(if (corporate) 1 else 0)
        parcel.writeDouble(discount)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeString(rateCode)
        parcel.writeString(rateName)
        parcel.writeString(tariff)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
    }

    /**
     * Rebuilds a PromoCode by delegating to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PromoCode> {
        override fun createFromParcel(parcel: Parcel): PromoCode {
            return PromoCode(parcel)
        }

        override fun newArray(size: Int): Array<PromoCode?> {
            return arrayOfNulls(size)
        }
    }


}
