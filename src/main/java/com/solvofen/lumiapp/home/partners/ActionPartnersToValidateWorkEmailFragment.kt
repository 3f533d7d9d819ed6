/*
 * Describes the navigation action to the work email check, carrying a usage source, a promo, a
 * navigation source and an optional quote id. Reading arguments builds a new Bundle each time. The
 * quote id is written directly, and the other three go through a Parcelable-or-Serializable check
 * on their declared types.
 */
package com.solvofen.lumiapp.home.partners

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Promo
import java.io.Serializable

data class ActionPartnersToValidateWorkEmailFragment(
    val usageSource: PartnersPageUsageSource,
    val promo: Promo,
    val navSource: PartnersNavigationSource,
    val quoteId: String?,
) : NavDirections
{
    override val actionId: Int get() = R.id.action_partners_to_validate_work_email_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null quoteId is still written, so the key exists with a null value, and a reader that
        // tests containsKey finds it present.
        result.putString("quoteId", this.quoteId)
        if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
            result.putParcelable("usageSource", this.usageSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
            result.putSerializable("usageSource", this.usageSource as Serializable)
        } else {
            throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Promo::class.java)) {
            result.putParcelable("promo", this.promo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Promo::class.java)) {
            result.putSerializable("promo", this.promo as Serializable)
        } else {
            throw UnsupportedOperationException(Promo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Any of the three checks can throw, so one unsupported type makes the whole arguments
        // read fail rather than return a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(PartnersNavigationSource::class.java)) {
            result.putParcelable("navSource", this.navSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnersNavigationSource::class.java)) {
            result.putSerializable("navSource", this.navSource as Serializable)
        } else {
            throw UnsupportedOperationException(PartnersNavigationSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
