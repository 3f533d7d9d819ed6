/*
 * Describes the navigation action that opens the partner discount sheet with a usage source and a
 * promo, packing both into a new Bundle each time arguments is read.
 */
package com.solvofen.lumiapp.home.partners

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Promo
import java.io.Serializable

data class ActionPartnersToApplyPartnerDiscountSheet(
    val usageSource: PartnersPageUsageSource,
    val promo: Promo,
) : NavDirections
{
    override val actionId: Int get() = R.id.action_partners_to_apply_partner_discount_sheet

    // Each property is stored under its own key, and these keys must match the names the
    // destination reads back; a type that is neither Parcelable nor Serializable throws before
    // navigation happens.
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
            result.putParcelable("usageSource", this.usageSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
            result.putSerializable("usageSource", this.usageSource as Serializable)
        } else {
            throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Promo follows the same rule as the usage source, with Parcelable checked first, so it
        // wins when a type implements both.
        if (Parcelable::class.java.isAssignableFrom(Promo::class.java)) {
            result.putParcelable("promo", this.promo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Promo::class.java)) {
            result.putSerializable("promo", this.promo as Serializable)
        } else {
            throw UnsupportedOperationException(Promo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
