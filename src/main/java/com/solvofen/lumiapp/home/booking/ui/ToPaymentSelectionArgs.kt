/*
 * Navigation direction to payment selection that carries one Order. Each read of arguments builds
 * a new Bundle with the order under the key "order". equals and hashCode use only order.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

class ToPaymentSelectionArgs(
    val order: Order,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_driverInfoSummaryFragment_to_paymentSelectionFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The type test runs by reflection on Order's class at runtime. Parcelable is tried
            // first, so an Order that implements both is stored as a parcelable, and one that
            // implements neither makes reading arguments throw.
            when {
                Parcelable::class.java.isAssignableFrom(Order::class.java) ->
                    putParcelable("order", this@ToPaymentSelectionArgs.order as Parcelable)
                Serializable::class.java.isAssignableFrom(Order::class.java) ->
                    putSerializable("order", this@ToPaymentSelectionArgs.order as Serializable)
                else ->
                    throw UnsupportedOperationException(Order::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString() = "ActionDriverInfoSummaryFragmentToPaymentSelectionFragment(order=$order)"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ToPaymentSelectionArgs -> false
        order != other.order -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        return result
    }
}
