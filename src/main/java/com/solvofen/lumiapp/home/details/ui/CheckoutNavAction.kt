/*
 * Describes the navigation from the car details screen to checkout, carrying one Order under the
 * "order" key. The arguments getter packs the order into a fresh Bundle on each read. Both equals
 * and hashCode rest on the order alone, so two actions with equal orders compare equal.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

class CheckoutNavAction(val order: Order) : NavDirections {
    override val actionId: Int get() = R.id.action_car_details_fragment_to_checkout_nav

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared Order class, not the instance, so every call takes the same
        // branch; Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
            result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
            result.putSerializable("order", this.order as Serializable)
        } else {
            throw UnsupportedOperationException("${Order::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as CheckoutNavAction

        return order == other.order
    }

    override fun hashCode(): Int {
        return order.hashCode()
    }

    override fun toString(): String {
        return "ActionCarDetailsFragmentToCheckoutNav(order=$order)"
    }
}
