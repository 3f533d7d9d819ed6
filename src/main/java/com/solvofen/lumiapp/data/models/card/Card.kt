/*
 * Holds a saved payment card and makes it Parcelable by hand. writeToParcel writes the seven
 * fields in a fixed order, and CREATOR reads them back in that same order.
 */
package com.solvofen.lumiapp.data.models.card

import android.os.Parcel
import android.os.Parcelable

import com.garvatro.base.model.CardScheme

data class Card(
    val id: String,
    val last4Digit: String,
    val expired: Boolean,
    val lastTimeUsedOn: Long,
    val expiryMonth: String,
    val expiryYear: String,
    val scheme: CardScheme
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Card> {

        override fun createFromParcel(parcel: Parcel): Card {
            // Reads must follow writeToParcel's order exactly. A null string read here makes the
            // !! throw NullPointerException.
            val builder = Card(
                id = parcel.readString()!!,
                last4Digit = parcel.readString()!!,
                expired = parcel.readInt() != 0,
                lastTimeUsedOn = parcel.readLong(),
                expiryMonth = parcel.readString()!!,
                expiryYear = parcel.readString()!!,
                scheme = enumValueOf<CardScheme>(parcel.readString()!!)
            )

            return builder
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(last4Digit)
        // The boolean is stored as an int, 1 for true, and is read back as true for any non-zero
        // value.
        dest.writeInt(if (expired) 1 else 0)
        dest.writeLong(lastTimeUsedOn)
        dest.writeString(expiryMonth)
        dest.writeString(expiryYear)
        dest.writeString(scheme.name)
    }
}
