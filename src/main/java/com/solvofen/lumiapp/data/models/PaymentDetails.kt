/*
 * Holds the card text and scheme name of an order's payment, picks a drawable for the scheme, and
 * parcels both strings in a fixed order.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.home.booking.helpers.CardScheme

data class PaymentDetails(
    @SerializedName("card") val card: String,
    @SerializedName("scheme") val scheme: String,
) : Parcelable {
    /**
     * Scheme matching ignores case, so "visa" and "VISA" both return the VISA icon. An
     * unrecognised scheme returns null.
     */
    fun paymentIcon(): Int? {
        return when {
            CardScheme.VISA.cardName.equals(scheme, ignoreCase = true) -> CardScheme.VISA.iconResId
            CardScheme.MASTERCARD.cardName.equals(scheme, ignoreCase = true) -> CardScheme.MASTERCARD.iconResId
            CardScheme.MADA.cardName.equals(scheme, ignoreCase = true) -> CardScheme.MADA.iconResId
            CardScheme.AMEX.cardName.equals(scheme, ignoreCase = true) -> CardScheme.AMEX.iconResId
            else -> null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(card)
        writeString(scheme)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        /**
         * Arguments are evaluated left to right, so card is read before scheme, matching
         * writeToParcel. A null string here throws.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDetails = with(parcel) {
            PaymentDetails(readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<out PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
