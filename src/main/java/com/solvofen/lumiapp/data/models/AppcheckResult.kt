/*
 * Carries the outcome of a check as a nullable success flag with an optional error code and
 * message, and makes it Parcelable. A Parcel has no nullable boolean, so the flag is stored as one
 * or two ints, and the writer and reader must agree on that layout.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class AppcheckResult(
        val success: Boolean?,
        val errorCode: String?,
        val errorMessage: String?
):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A null flag is written alone; otherwise a presence flag is followed by the value
                if (success == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (success) 1 else 0)
                }
                parcel.writeString(errorCode)
                parcel.writeString(errorMessage)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<AppcheckResult> {
                override fun createFromParcel(parcel: Parcel): AppcheckResult {
                        var x:Boolean? = null;
                        // This mirrors the write side: a leading 0 means null, and otherwise the
                        // next int gives the value. For example, the ints 1, 0 decode to false,
                        // and a single 0 decodes to null.
                        if (parcel.readInt() != 0) x = parcel.readInt() != 0;
                        return AppcheckResult(
                                success = x,
                                errorCode = parcel.readString(),
                                errorMessage = parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<AppcheckResult?> {
                        return arrayOfNulls(size)
                }
        }
}
