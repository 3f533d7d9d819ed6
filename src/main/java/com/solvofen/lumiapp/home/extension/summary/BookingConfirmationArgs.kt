/*
 * Describes one navigation action that carries a booking reference number and the screen it came
 * from. Each read of arguments builds a fresh Bundle from the two properties, and actionId names
 * the fixed action for the navigation controller to follow.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import java.io.Serializable

data class BookingConfirmationArgs(
    val referenceNo: String,
    val navigationSource: BookingConfirmationSource,
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("referenceNo", referenceNo)
        // The type check runs on every read. Parcelable is tried first, then Serializable, which
        // also covers any Kotlin enum; if neither matches, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) putParcelable(
            "navigationSource",
            navigationSource as Parcelable
        )
        else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) putSerializable(
            "navigationSource",
            navigationSource
        )
        else throw UnsupportedOperationException(
            BookingConfirmationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
    }

    override val actionId: Int get() = 2131361910

    override fun toString(): String =
        "ActionExtensionSummaryFragmentToBookingConfirmation(referenceNo=$referenceNo, navigationSource=$navigationSource)"

}
