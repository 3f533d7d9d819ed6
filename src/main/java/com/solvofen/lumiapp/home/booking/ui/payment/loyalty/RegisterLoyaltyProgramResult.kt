/*
 * Parcelable result that carries a registered loyalty program config and a customer identifier
 * between fragments. Only the config's name is written, and the creator rebuilds the config with
 * valueOf, so the two strings must be read back in the order they were written.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

class RegisterLoyaltyProgramResult(
    val config: LoyaltyProgramClientConfig,
    val customerIdentifier:String
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(config.name)
            writeString(customerIdentifier)
        }
    }



    class ParcelCreator : Parcelable.Creator<RegisterLoyaltyProgramResult> {
        override fun createFromParcel(source: Parcel): RegisterLoyaltyProgramResult {
            return RegisterLoyaltyProgramResult(
                LoyaltyProgramClientConfig.valueOf(
                    source.readString() as String
                ),
                source.readString() as String
            )
        }

        override fun newArray(size: Int): Array<RegisterLoyaltyProgramResult?> =
            arrayOfNulls(size)
    }

    companion object CREATOR: Parcelable.Creator<RegisterLoyaltyProgramResult> by ParcelCreator()
}
