/*
 * Describes the navigation from the company details form to the confirmation dialog, carrying
 * usageSource. Each read of arguments builds a fresh Bundle and stores usageSource as Parcelable
 * if the type implements it, or else as Serializable. If the type implements neither, it throws
 * UnsupportedOperationException.
 */
package com.solvofen.lumiapp.home.partners

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import java.io.Serializable

data class ActionCompanyDetailsFormToConfirmationDialog(
    val usageSource: PartnersPageUsageSource
) : NavDirections {
    override val actionId: Int get() = R.id.action_companyDetailsForm_to_confirmationDialog

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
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
