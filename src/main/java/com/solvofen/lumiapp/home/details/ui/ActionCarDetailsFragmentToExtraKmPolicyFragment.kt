/*
 * Navigation directions that carry one order to the extra-km policy destination.
 */
package com.solvofen.lumiapp.home.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

/** From the car's details to the extra-km policy, with the order the policy is for. */
data class ActionCarDetailsFragmentToExtraKmPolicyFragment(val order: Order) : NavDirections {
    override val actionId: Int get() = R.id.action_car_details_fragment_to_extra_km_policy_fragment

    /**
     * This is a getter, so a fresh Bundle is built each time navigation reads the arguments.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first and wins for a type that is both. Serializable is checked
        // next, and any other type throws, so "order" is only ever written by one of the first two
        // branches.
        when (val value: Any = order) {
            is Parcelable -> result.putParcelable("order", value)
            is Serializable -> result.putSerializable("order", value)
            else -> throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
