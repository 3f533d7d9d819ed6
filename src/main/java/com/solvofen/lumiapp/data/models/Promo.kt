/*
 * Promo holds one promotion: its code, validity window, a percentage discount, optional online,
 * all and offline PromoCode variants and optional corporate email domains. It implements
 * Parcelable by hand. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so any change to one must be mirrored in the
 * other. Nullable nested values are preceded by a 0/1 presence flag. The CREATOR companion
 * rebuilds instances and also offers a lazily built empty Promo.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized

data class Promo(
    val autoApplied: Boolean,
    val code: String,
    val corporate: Boolean,
    val description: Localized<String>?,
    val enabled: Boolean,
    val id: Int,
    val name: Localized<String>,
    val position: Int,
    val valid: Boolean,
    val validFrom: String,
    val validTo: String,

    val  online:PromoCode?,
    val  all:PromoCode?,
    val  offline:PromoCode?,

    val percentageDiscount:Double,
    val domains: List<CorporateEmailDomain>?
): Parcelable{
    /**
     * Reads in exactly the order writeToParcel writes. A nonzero int becomes true, so a written 1
     * reads back as true. The !! calls fail when a read yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readSerializable() as Localized<String>?,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readSerializable() as Localized<String>,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PromoCode.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromoCode.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromoCode.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else {
            // After a presence flag of 1, the next int is the element count. For example, the
            // sequence 1, 2 is followed by two CorporateEmailDomain records.
            val size = parcel.readInt()
            ArrayList<CorporateEmailDomain>(size).apply {
                repeat(size) { add(CorporateEmailDomain.CREATOR.createFromParcel(parcel)) }
            }
        }
    ){

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Localized fields travel through Java serialization, while each nested object writes its
     * own fields inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (autoApplied) 1 else 0)
        parcel.writeString(code)
        parcel.writeInt(if (corporate) 1 else 0)
        parcel.writeSerializable(description)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(id)
        parcel.writeSerializable(name)
        parcel.writeInt(position)
        parcel.writeInt(if (valid) 1 else 0)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        // Each PromoCode is written as 0 when null, or as 1 followed by its twelve fields. This
        // matches the constructor's readInt() == 0 checks.
        if (online == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            online?.writeToParcel(parcel, flags)
        }
        if (all == null) {
                parcel.writeInt(0)
            } else {
            parcel.writeInt(1)
            all?.writeToParcel(parcel, flags)
            }
        if (offline == null) {
        parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offline?.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(percentageDiscount)
        val list = domains
        // An empty list writes 1 and then 0, so it reads back as an empty list rather than null.
        if (list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Parcel and Intent code find this object by the name CREATOR to turn a parcel back into a
     * Promo.
     */
    companion object CREATOR : Parcelable.Creator<Promo> {
        /** No promo: what a screen opened without a promo argument holds (id 0, nothing to apply). */
        val instance: Promo by lazy {
            Promo(false, "", false, null, false, 0, Localized("", ""), 0, false, "", "", null, null, null, 0.0, null)
        }

        override fun createFromParcel(parcel: Parcel): Promo {
            return Promo(parcel)
        }

        override fun newArray(size: Int): Array<Promo?> {
            return arrayOfNulls(size)
        }
    }


}
