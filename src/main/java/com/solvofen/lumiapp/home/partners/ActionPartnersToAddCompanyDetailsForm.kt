/*
 * Describes one navigation action that carries a single usage source argument: navigating with it
 * uses actionId to choose the route and arguments to fill the destination's Bundle.
 */
package com.solvofen.lumiapp.home.partners

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import java.io.Serializable

data class ActionPartnersToAddCompanyDetailsForm(
    val usageSource: PartnersPageUsageSource,
) : NavDirections
{
    override val actionId: Int get() = R.id.action_partners_to_add_company_details_form

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared class rather than on the value, so the branch is fixed
        // for this type; if neither interface matches, reading arguments throws instead of
        // producing a Bundle.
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
