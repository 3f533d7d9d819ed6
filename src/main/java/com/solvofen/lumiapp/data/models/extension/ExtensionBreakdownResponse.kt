/*
 * Holds the priced breakdown of a rental extension. Gson fills it from the JSON keys named in each
 * annotation, and it can pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, with the nested breakup written
 * last and read last through its own CREATOR.
 */
package com.solvofen.lumiapp.data.models.extension

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ExtensionBreakdownResponse(
    @SerializedName("extensionId") val extensionId: String,
    @SerializedName("reservationNo") val reservationNo: String,
    @SerializedName("agreementNo") val agreementNo: String,
    @SerializedName("dueAmount") val dueAmount: Double,
    @SerializedName("totalBookingDuration") val totalBookingDuration: Double,
    @SerializedName("newTotalAmount")val newTotalAmount: Double,
    @SerializedName("totalPaidAmount")val totalPaidAmount: Double,
    @SerializedName("vatPercentage") val vatPercentage: Double,
    @SerializedName("vatAmount")  val vatAmount: Double,
    @SerializedName("insurance")val insurance: Double,
    @SerializedName("discount")  val discount: Double,
    @SerializedName("extrasAmount")val extrasAmount: Double,
    @SerializedName("currency")val currency: String,
    @SerializedName("rentalSum")  val rentalSum: Double,
    @SerializedName("extensionDuration")val extensionDuration: Double,
    @SerializedName("extensionPriceBreakUp")val extensionPriceBreakUp: ExtensionPriceBreakup) : Parcelable {
  /**
   * Reads values in exactly the order writeToParcel wrote them, because one read out of step would
   * shift every later field. Each !! throws if the parcel holds null at that position.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readString()!!,
    parcel.readDouble(),
    parcel.readDouble(),
    ExtensionPriceBreakup.CREATOR.createFromParcel(parcel)
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(extensionId)
    parcel.writeString(reservationNo)
    parcel.writeString(agreementNo)
    parcel.writeDouble(dueAmount)
    parcel.writeDouble(totalBookingDuration)
    parcel.writeDouble(newTotalAmount)
    parcel.writeDouble(totalPaidAmount)
    parcel.writeDouble(vatPercentage)
    parcel.writeDouble(vatAmount)
    parcel.writeDouble(insurance)
    parcel.writeDouble(discount)
    parcel.writeDouble(extrasAmount)
    parcel.writeString(currency)
    parcel.writeDouble(rentalSum)
    parcel.writeDouble(extensionDuration)
    // Appends the nested breakup after extensionDuration, which is where the constructor reads it
    // back.
    extensionPriceBreakUp.writeToParcel(parcel, flags)
  }

  /**
   * Zero reports that the flattened data holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so that it compiles to the static CREATOR field that Android's Parcelable
   * loading looks up.
   */
  companion object CREATOR : Parcelable.Creator<ExtensionBreakdownResponse> {
    override fun createFromParcel(parcel: Parcel): ExtensionBreakdownResponse {
      return ExtensionBreakdownResponse(parcel)
    }

    /**
     * Returns an array of the requested size with every slot null, for the caller to fill.
     */
    override fun newArray(size: Int): Array<ExtensionBreakdownResponse?> {
      return arrayOfNulls(size)
    }
  }
}
