/*
 * Describes the navigation action from the work-email validation screen to the customer support
 * sheet, carrying one argument, usageSource. Each read of arguments builds a new Bundle and stores
 * the value under "usageSource", picking the put method by what PartnersPageUsageSource
 * implements.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import java.io.Serializable

data class ActionValidateWorkEmailFragmentToCustomerSupportSheet(
    val usageSource: PartnersPageUsageSource,
) : NavDirections
{
    override val actionId: Int = R.id.action_validateWorkEmail_to_customerSupportSheet
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both goes through
            // putParcelable; a type implementing neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
                result.putParcelable("usageSource", this.usageSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
                result.putSerializable("usageSource", this.usageSource as Serializable)
            } else {
                throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
