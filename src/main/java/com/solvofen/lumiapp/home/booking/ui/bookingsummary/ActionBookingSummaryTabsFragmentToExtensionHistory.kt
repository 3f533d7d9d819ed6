/*
 * Builds the navigation action that carries one Order from the booking summary tabs screen to the
 * extension history destination, packing it under the "order" key each time its arguments are
 * read.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class ActionBookingSummaryTabsFragmentToExtensionHistory(val order: Order) : NavDirections {
    override val actionId: Int = R.id.action_bookingSummaryTabsFragment_to_extensionHistory

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is tested first, so an Order that implements both interfaces is stored
            // with putParcelable; one that implements neither throws here, when navigation reads
            // the arguments.
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                result.putParcelable("order", this.order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                result.putSerializable("order", this.order as Serializable)
            } else {
                throw UnsupportedOperationException(Order::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
