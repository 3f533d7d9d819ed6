/*
 * Parcels a nullable request ID together with a list of detailed car groups, writing the ID, then
 * the group count, then each group through its own writeToParcel; the creator reads them back in
 * that same order.
 */
package com.solvofen.lumiapp.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Contains [carGroups] list and their corresponding [requestId]
 */
data class CarGroupBundle(val requestId: String? = null, val carGroups: List<CarGroupDetailed> = emptyList()) :
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(requestId)

            // Write the car groups
            writeInt(carGroups.size)
            carGroups.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CarGroupBundle> {
        override fun createFromParcel(source: Parcel): CarGroupBundle {
            val requestId = source.readString()
            val carGroups = ArrayList<CarGroupDetailed>().apply {
                // source.readInt() runs once to build the range before any group is read, so the
                // count is consumed ahead of the groups; a count of 3 reads three groups.
                for (i in 0 until source.readInt()) {
                    add(parcelableCreator<CarGroupDetailed>().createFromParcel(source))
                }
            }

            return CarGroupBundle(requestId, carGroups)
        }

        override fun newArray(size: Int): Array<CarGroupBundle?> {
            return arrayOfNulls(size)
        }
    }


}
