/*
 * Describes the navigation from the car details screen to the promo codes listing, passing a
 * CarGroupDetailed and a request id. Each read of arguments builds a new Bundle, and equality,
 * hashing and the string form all use both fields.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import java.io.Serializable

class PromoCodesListingAction(val carGroupDetailed: CarGroupDetailed, val requestId: String) :
    NavDirections {
    override val actionId: Int get() = R.id.action_car_details_fragment_to_promo_codes_listing_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Which branch runs depends only on the CarGroupDetailed class, so it is fixed for all
        // instances; if that class is neither Parcelable nor Serializable, every read throws
        // before requestId is stored.
        if (Parcelable::class.java.isAssignableFrom(CarGroupDetailed::class.java)) {
            result.putParcelable("carGroupDetailed", this.carGroupDetailed as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CarGroupDetailed::class.java)) {
            result.putSerializable("carGroupDetailed", this.carGroupDetailed as Serializable)
        } else {
            throw UnsupportedOperationException("${CarGroupDetailed::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestId", this.requestId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as PromoCodesListingAction

        if (carGroupDetailed != other.carGroupDetailed) return false
        return requestId == other.requestId
    }

    override fun hashCode(): Int {
        // Standard 31-based combination: for field hashes 5 and 7 the result is 31 * 5 + 7 = 162.
        var result = carGroupDetailed.hashCode()
        result = 31 * result + requestId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCarDetailsFragmentToPromoCodesListingFragment(carGroupDetailed=$carGroupDetailed, requestId=$requestId)"
    }
}
