/*
 * Navigation action from the booking screen to the get-help sheet. It carries the booking number
 * as a string and the order status as a Parcelable or Serializable, depending on what
 * OrderLocalStatus implements.
 */
package com.solvofen.lumiapp.home.mybooking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import java.io.Serializable

data class GetHelpSheetArgs(
    val bookingNumber: String,
    val orderStatus: OrderLocalStatus,
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_bookingFragment_to_getHelpBottomSheet
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("bookingNumber", this.bookingNumber)
        // Parcelable wins over Serializable here. If a type implements neither, every read of
        // arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OrderLocalStatus::class.java)) {
            result.putParcelable("orderStatus", this.orderStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderLocalStatus::class.java)) {
            result.putSerializable("orderStatus", this.orderStatus as Serializable)
        } else {
            throw UnsupportedOperationException(OrderLocalStatus::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionBookingFragmentToGetHelpBottomSheet(bookingNumber=$bookingNumber, orderStatus=$orderStatus)"
    }
}
