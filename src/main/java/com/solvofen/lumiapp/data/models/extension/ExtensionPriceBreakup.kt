/*
 * Holds the five amounts of an extension's price. Gson fills them from JSON by their serialized
 * names, and the class is passed between Android components as a Parcelable.
 */
package com.solvofen.lumiapp.data.models.extension

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ExtensionPriceBreakup(
    @SerializedName("vatAmount")
    val vatAmount: Double,
    @SerializedName("insurance")
    val insurance: Double,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("extrasAmount")
    val extrasAmount: Double,
    @SerializedName("rentalSum")
    val rentalSum: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the five doubles in constructor order. CREATOR reads them back by position, so
     * reordering either side without the other silently swaps the values.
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
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    ExtensionPriceBreakup(
                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readDouble()
                    )
                }

                // Supplies the typed array Android needs when unparcelling arrays of this class;
                // every slot starts as null.
                override fun newArray(size: Int): Array<ExtensionPriceBreakup?> =
                    arrayOfNulls(size)
            }
    }
}
