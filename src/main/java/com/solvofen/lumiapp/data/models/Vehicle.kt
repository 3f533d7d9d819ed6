/*
 * Holds a vehicle's plate number in two string forms and makes it Parcelable. The constructor
 * reads the two strings in the same order that writeToParcel writes them, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class Vehicle(
	val plateNo: String?,
	val plateNoAr: String?
) : Parcelable {

	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(plateNo)
		dest.writeString(plateNoAr)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
			override fun createFromParcel(parcel: Parcel): Vehicle {
				return Vehicle(parcel)
			}

			override fun newArray(size: Int): Array<Vehicle?> {
				return arrayOfNulls(size)
			}
		}
	}
}
