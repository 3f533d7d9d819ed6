/*
 * Carries a promotion's code, discount and validity window between Android components by
 * flattening it into a Parcel and rebuilding it through CREATOR.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class PromoSummary(
    val applicableTo: String?,
    val code: String,
    val discount: Double,
    val rateCode: String?,
    val rateName: String?,
    val tariff: String?,
    val validFrom: String,
    val validTo: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; code, validFrom and validTo are
     * asserted non-null, so a parcel holding null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicableTo)
        parcel.writeString(code)
        parcel.writeDouble(discount)
        parcel.writeString(rateCode)
        parcel.writeString(rateName)
        parcel.writeString(tariff)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android Parcelable framework
         * looks up by reflection.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoSummary> {
            override fun createFromParcel(parcel: Parcel): PromoSummary = PromoSummary(parcel)
            override fun newArray(size: Int): Array<PromoSummary?> = arrayOfNulls(size)
        }
    }
}
