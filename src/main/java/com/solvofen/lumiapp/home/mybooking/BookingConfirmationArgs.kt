/*
 * Builds the navigation action from the booking screen to the confirmation screen. It packs the
 * reference number, the confirmation source and an optional reward provider into a Bundle under
 * fixed string keys.
 */
package com.solvofen.lumiapp.home.mybooking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import java.io.Serializable

data class BookingConfirmationArgs(
    val referenceNo: String,
    val navigationSource: BookingConfirmationSource,
    val rewardProvider: String? = null
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_bookingFragment_to_bookingConfirmationFragment
    }
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("referenceNo", this.referenceNo)
        // This check runs on each read of arguments and tries Parcelable before Serializable. An
        // enum source lands in the Serializable branch, because Kotlin enums extend
        // java.lang.Enum.
        if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
            result.putParcelable("navigationSource", this.navigationSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
            result.putSerializable("navigationSource", this.navigationSource as Serializable)
        } else {
            throw UnsupportedOperationException(BookingConfirmationSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null rewardProvider is still stored, so the key is present with a null value.
        result.putString("rewardProvider", this.rewardProvider)
        return result
    }

    /**
     * Prints all three fields under the fixed action label.
     */
    override fun toString(): String {
        return "ActionBookingFragmentToBookingConfirmationFragment(referenceNo=$referenceNo, " +
                "navigationSource=$navigationSource, rewardProvider=$rewardProvider)"
    }
}
