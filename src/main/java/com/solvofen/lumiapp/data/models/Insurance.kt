/*
 * Holds one insurance option, with a localized name and description, and makes it Parcelable so
 * Android components can pass it to each other. writeToParcel and the nested Creator must keep the
 * same field order: id, name, description, code, recommended flag, then deductible.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized

data class Insurance(
    val id: Long,
    val name: Localized<String>,
    val description: Localized<String>,
    val code: String,
    val recommended: Boolean,
    val deductible: Double
) : Parcelable {

    /**
     * The comparison ignores case, so a code of "CDW" or "Cdw" also returns true.
     */
    fun isCdw() = "cdw".equals(code, true)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeSerializable(name)
        parcel.writeSerializable(description)
        parcel.writeString(code)
        // The flag is stored as an int, and createFromParcel reads any nonzero value back as true.
        parcel.writeInt(if (recommended) 1 else 0)
        parcel.writeDouble(deductible)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Insurance> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Insurance {
            return Insurance(
                parcel.readLong(),
                parcel.readSerializable() as Localized<String>,
                parcel.readSerializable() as Localized<String>,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Insurance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Insurance> = Creator()
    }
}
