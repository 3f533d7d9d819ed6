/*
 * Holds a city record that Gson fills by these JSON field names, and passes it between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * one shared order: id, code, name, the branch count with its presence flag, then position.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized
import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: Localized<String>,
    @SerializedName("branchCount") val branchCount: Int?,
    @SerializedName("position") val position: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeSerializable(name)
        // Nullable int: presence flag first, then the value
        if (branchCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branchCount)
        }
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()
    }

    class Creator : Parcelable.Creator<City> {
        /**
         * Reads fields in writeToParcel's order. A null code string throws at the !! assertion.
         * Any nonzero flag means a count follows, so a flag of 1 then 7 gives branchCount 7.
         */
        override fun createFromParcel(parcel: Parcel): City {
            return City(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Localized<String>,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
