/*
 * Wraps one domain string so it can travel between Android components as a Parcelable, and the
 * parcel holds only that string.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class CorporateEmailDomain(val domain: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorporateEmailDomain> = Creator()
    }

    class Creator : Parcelable.Creator<CorporateEmailDomain> {
        override fun createFromParcel(parcel: Parcel): CorporateEmailDomain {
            // The !! throws on a null string here. The non-null domain property keeps
            // writeToParcel from writing null.
            return CorporateEmailDomain(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CorporateEmailDomain?> {
            return arrayOfNulls(size)
        }
    }
}
