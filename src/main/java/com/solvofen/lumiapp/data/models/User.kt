/*
 * Holds a user's profile so that Gson can fill it from JSON and Android can pass it between
 * components through a Parcel. The private Parcel constructor and writeToParcel must handle the
 * same fields in the same order. Each nullable Boolean or nested object is written as an int flag
 * (0 for null, 1 for present), followed by its value. CREATOR is the hook Android calls to rebuild
 * a User from a Parcel.
 */
package com.solvofen.lumiapp.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.card.Card
import com.google.gson.annotations.SerializedName

data class User(
	val existingUser: Boolean,
	var dob: String? = null,
	val email: String? = null,
	val emailVerified: Boolean? = null,
	var firstName: String? = null,
	val language: String? = null,
	var lastName: String? = null,
	val mobileVerified: Boolean? = null,
	val phone: Phone? = null,
	val profileCompletion: Boolean? = null,
	var title: String? = null,
	val token: String? = null,
	val guest: Boolean = false,
	@field:SerializedName("preferredRewardPartner")
	val lastUsedRewardPartner: LastUsedRewardPartner? = null,
	val driverUid: String? = null,
	val hijrahDob: String? = null,
	val cards: List<Card>? = null
) : Parcelable {

	/**
	 * Arguments are read in the order writeToParcel wrote them, and each "readInt() == 0" test
	 * consumes the presence flag before the value. For example, emailVerified = true was written
	 * as 1 then 1, so the flag passes and the second int turns back into true.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcelableCreator<Phone>().createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcelableCreator<LastUsedRewardPartner>().createFromParcel(parcel),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else mutableListOf<Card>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Card>().createFromParcel(parcel)) } }
	)

	/**
	 * Adding, removing or reordering a write here must be matched in the Parcel constructor, or
	 * every field after the change is read from the wrong position.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(if (existingUser) 1 else 0)
		dest.writeString(dob)
		dest.writeString(email)
		if (emailVerified == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (emailVerified) 1 else 0)
		}
		dest.writeString(firstName)
		dest.writeString(language)
		dest.writeString(lastName)
		if (mobileVerified == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (mobileVerified) 1 else 0)
		}
		if (phone == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			phone.writeToParcel(dest, flags)
		}
		if (profileCompletion == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (profileCompletion) 1 else 0)
		}
		dest.writeString(title)
		dest.writeString(token)
		dest.writeInt(if (guest) 1 else 0)
		if (lastUsedRewardPartner == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			lastUsedRewardPartner.writeToParcel(dest, flags)
		}
		dest.writeString(driverUid)
		dest.writeString(hijrahDob)
		// Cards are written as a flag, then a count, then each card in turn. An empty list writes
		// 1 and then 0, so it is rebuilt as an empty list, not as null.
		if (cards == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(cards.size)
			cards.forEach { it.writeToParcel(dest, flags) }
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
			override fun createFromParcel(parcel: Parcel): User {
				return User(parcel)
			}

			override fun newArray(size: Int): Array<User?> {
				return arrayOfNulls(size)
			}
		}
	}
}
