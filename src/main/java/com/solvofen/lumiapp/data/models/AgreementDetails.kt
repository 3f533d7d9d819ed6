/*
 * Holds a rental agreement's status and its optional pickup time, car group, number and extension
 * date strings, and flattens them into a Parcel so they can be passed between Android components.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class AgreementDetails(
    val status: AgreementStatus,
    val actualPickupDateTime:String?,
    val carGroup:String?,
    val agreementNo:String?,
    val agreementMaxExtensionDate:String?
):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The enum is stored by its constant name, and createFromParcel restores it with
                // valueOf, which throws if the name is not an AgreementStatus constant.
                parcel.writeString(status.name)
                parcel.writeString(actualPickupDateTime)
                parcel.writeString(carGroup)
                parcel.writeString(agreementNo)
                parcel.writeString(agreementMaxExtensionDate)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<AgreementDetails> {
                override fun createFromParcel(parcel: Parcel): AgreementDetails {
                        // Reads must follow the order used in writeToParcel exactly, or the
                        // strings end up in the wrong fields.
                        return AgreementDetails(
                            status = AgreementStatus.valueOf(parcel.readString()!!),
                            actualPickupDateTime = parcel.readString(),
                            carGroup = parcel.readString(),
                            agreementNo = parcel.readString(),
                            agreementMaxExtensionDate = parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<AgreementDetails?> {
                        return arrayOfNulls(size)
                }
        }
}
