package com.solvofen.lumiapp.data.models.extension

import serialization.JsonFieldName

import android.os.Parcel
import android.os.Parcelable

data class ExtensionPriceBreakup(
    @JsonFieldName("vatAmount")
    val vatAmount: Double,
    @JsonFieldName("insurance")
    val insurance: Double,
    @JsonFieldName("discount")
    val discount: Double,
    @JsonFieldName("extrasAmount")
    val extrasAmount: Double,
    @JsonFieldName("rentalSum")
    val rentalSum: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back positionally,
     * so reordering, adding or removing a field here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(vatAmount)
        writeDouble(insurance)
        writeDouble(discount)
        writeDouble(extrasAmount)
        writeDouble(rentalSum)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExtensionPriceBreakup> =
            object : Parcelable.Creator<ExtensionPriceBreakup> {
                // Each readDouble maps to the constructor parameter at the same position, matching
                // the write order above.
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    ExtensionPriceBreakup(
                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readDouble()
                    )
                }

                override fun newArray(size: Int): Array<ExtensionPriceBreakup?> =
                    arrayOfNulls(size)
            }
    }
}
