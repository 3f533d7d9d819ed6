/*
 * Holds a phone number split into a numeric country code and the number text. It is made
 * Parcelable by hand so it can ride inside a VerifyByPhone through navigation Bundles.
 */
package com.solvofen.lumiapp.login

import android.os.Parcel
import android.os.Parcelable

data class FullNumber(val code: Int, val phone: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullNumber> {
            override fun createFromParcel(parcel: Parcel): FullNumber {
                // Fields are read in the order writeToParcel wrote them, int then string. A null
                // phone string would throw here.
                return FullNumber(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): kotlin.Array<FullNumber?> {
                return arrayOfNulls(size)
            }
        }
    }
}
