/*
 * Describes one navigation action from the pay-by-card screen to booking confirmation, packing the
 * booking reference and the confirmation source into the argument Bundle that the Navigation
 * component passes to the destination.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import java.io.Serializable

data class ActionPayByCardFragmentToBookingConfirmationFragment(
    val referenceNo: String,
    val navigationSource: BookingConfirmationSource
) : NavDirections {
    override val actionId: Int
        get() = 2131361925

    /**
     * Builds a fresh Bundle on every read, using the literal keys "referenceNo" and
     * "navigationSource".
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("referenceNo", this@ActionPayByCardFragmentToBookingConfirmationFragment.referenceNo)
            // The check runs on the declared type, so the same branch is taken every time; an enum
            // goes to the Serializable branch because every Java enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
                putParcelable(
                    "navigationSource",
                    this@ActionPayByCardFragmentToBookingConfirmationFragment.navigationSource as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
                putSerializable(
                    "navigationSource",
                    this@ActionPayByCardFragmentToBookingConfirmationFragment.navigationSource
                )
            } else {
                throw UnsupportedOperationException(BookingConfirmationSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
