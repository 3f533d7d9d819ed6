/*
 * Navigation directions from payment selection to the dialog that confirms removing a loyalty
 * program, carrying one LoyaltyProgramClientConfig. Equality, hash and text form all derive from
 * that single value, and arguments packs it into a new Bundle each time it is read.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

import java.io.Serializable

public class LoyaltyProgramArgs(
    public val loyaltyProgram: LoyaltyProgramClientConfig
) : NavDirections {
    public override val actionId: Int = R.id.action_paymentSelectionFragment_to_confirmLoyaltyProgramRemoveDialog

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            // The storage path is chosen by reflecting on the declared type: Parcelable is tried
            // first, then Serializable, and any other type makes reading arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
                result.putParcelable("loyaltyProgram", this.loyaltyProgram as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
                result.putSerializable("loyaltyProgram", this.loyaltyProgram as Serializable)
            } else {
                throw UnsupportedOperationException(LoyaltyProgramClientConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyProgramArgs) return false

        if (loyaltyProgram != other.loyaltyProgram) return false

        return true
    }

    /**
     * The hash is the config's own hash, consistent with equals comparing only that field.
     */
    override fun hashCode(): Int = loyaltyProgram.hashCode()

    override fun toString(): String =
        "ActionPaymentSelectionFragmentToConfirmLoyaltyProgramRemoveDialog(loyaltyProgram=$loyaltyProgram)"
}
