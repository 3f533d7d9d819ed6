/*
 * Rebuilds the two required navigation arguments of the cancellation-reason screen, an order and
 * its navigation source, from a Bundle. fromBundle reads each key in constructor order and throws
 * instead of returning partial arguments. It throws IllegalArgumentException when a key is absent
 * or holds null, and UnsupportedOperationException when the declared type could not have been
 * stored in a Bundle.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class BookingCancellationReasonFragmentArgs(
    val order: Order,
    val navigationSource: BookingConfirmationSource
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingCancellationReasonFragmentArgs {
            // The class loader is set before any read so that Parcelable values such as Order
            // unparcel with the app's own classes.
            bundle.classLoader = BookingCancellationReasonFragmentArgs::class.java.classLoader
            return BookingCancellationReasonFragmentArgs(
                if (bundle.containsKey("order")) {
                    // This checks the declared class, not the stored value; a value of some other
                    // type under the key fails at the cast with ClassCastException instead.
                    if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                        Serializable::class.java.isAssignableFrom(Order::class.java)
                    ) {
                        // A key that is present but holds null reaches the elvis branch and
                        // throws, so the constructor only ever receives a non-null Order.
                        bundle.get("order") as Order?
                    } else {
                        throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                        ?: throw IllegalArgumentException(
                            "Argument \"order\" is marked as non-null but was passed a null value."
                        )
                } else {
                    // Neither argument has a default, so a missing key always ends in an
                    // exception.
                    throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("navigationSource")) {
                    if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(
                            BookingConfirmationSource::class.java
                        )
                    ) {
                        bundle.get("navigationSource") as BookingConfirmationSource?
                    } else {
                        throw UnsupportedOperationException(
                            BookingConfirmationSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                        ?: throw IllegalArgumentException(
                            "Argument \"navigationSource\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw IllegalArgumentException("Required argument \"navigationSource\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
