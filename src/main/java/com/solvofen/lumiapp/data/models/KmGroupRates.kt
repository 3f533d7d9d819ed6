/*
 * Carries per-group price rates and a daily maximum. It writes them to a Parcel as a count, then
 * key/value pairs, then the maximum.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class KmGroupRates(
    val groupsPriceRate: HashMap<String, Double>,
    @SerializedName("MaxLimitDaily") val maxLimitDaily: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many pairs to consume, and an empty map
        // writes only 0 and then the maximum.
        parcel.writeInt(groupsPriceRate.size)
        groupsPriceRate.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeDouble(value)
        }
        parcel.writeDouble(maxLimitDaily)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KmGroupRates> {
        override fun createFromParcel(parcel: Parcel): KmGroupRates {
            val size = parcel.readInt()
            val map = HashMap<String, Double>(size)
            for (i in 0 until size) {
                val key = parcel.readString()!!
                val value = parcel.readDouble()
                map.put(key, value)
            }
            // maxLimitDaily is read only after all the pairs, to match the write order.
            return KmGroupRates(map, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<KmGroupRates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KmGroupRates> = Creator()
    }
}
