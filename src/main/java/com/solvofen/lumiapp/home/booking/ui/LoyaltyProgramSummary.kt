/*
 * Describes a loyalty program entry shown to the user and makes it Parcelable by hand, writing and
 * reading its fields in one fixed order.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

data class LoyaltyProgramSummary(
  val config: LoyaltyProgramClientConfig,
  val title: String,
  val description: String,
  val customerIdentifier: String,
  val isError: Boolean = false
) : Parcelable {
  /**
   * Reads must mirror the order used in writeToParcel. The config is restored by its enum name,
   * and any null string makes the !! throw.
   */
  constructor(parcel: Parcel) : this(
    LoyaltyProgramClientConfig.valueOf(parcel.readString()!!),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readInt() != 0
  )
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(config.name)
    parcel.writeString(title)
    parcel.writeString(description)
    parcel.writeString(customerIdentifier)
    // isError travels as an int, 1 for true and 0 for false, and any nonzero value reads back as
    // true.
    parcel.writeInt(if (isError) 1 else 0)
  }
  
  override fun describeContents(): Int = 0
  
  companion object CREATOR : Parcelable.Creator<LoyaltyProgramSummary> {
    override fun createFromParcel(parcel: Parcel): LoyaltyProgramSummary = LoyaltyProgramSummary(parcel)
    
    override fun newArray(size: Int): Array<LoyaltyProgramSummary?> = arrayOfNulls(size)
  }
}
