/*
 * Rebuilds the cancellation screen's navigation arguments from a Bundle, where both the Order and
 * the BookingConfirmationSource are required and non-null. Each argument goes through the same
 * three checks in turn: the key exists, the type can be stored in a Bundle, and the stored value
 * is not null. The first check that fails throws.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavArgs

import android.os.Bundle
import com.solvofen.lumiapp.data.models.Order

data class BookingCancellationFragmentArgs(
    val order: Order,
    val navigationSource: BookingConfirmationSource
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingCancellationFragmentArgs {
            // Order is read and checked before navigationSource, so a bundle missing both keys
            // reports the order key.
            if (!bundle.apply { classLoader = BookingCancellationFragmentArgs::class.java.classLoader }.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            if (!android.os.Parcelable::class.java.isAssignableFrom(Order::class.java)
                && !java.io.Serializable::class.java.isAssignableFrom(Order::class.java)
            ) {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            @Suppress("UNCHECKED_CAST")
            val order =
                bundle.get("order") as Order? ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            // Unlike fromConfirmation in the confirmation arguments, this value has no default: a
            // missing key throws IllegalArgumentException.
            if (!bundle.containsKey("navigationSource")) {
                throw IllegalArgumentException("Required argument \"navigationSource\" is missing and does not have an android:defaultValue")
            }
            // The type check runs on each call against the class, so it throws
            // UnsupportedOperationException only if BookingConfirmationSource is neither
            // Parcelable nor Serializable.
            if (!android.os.Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)
                && !java.io.Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)
            ) {
                throw UnsupportedOperationException(BookingConfirmationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            @Suppress("UNCHECKED_CAST")
            val navigationSource =
                bundle.get("navigationSource") as BookingConfirmationSource? ?: throw IllegalArgumentException("Argument \"navigationSource\" is marked as non-null but was passed a null value.")
            return BookingCancellationFragmentArgs(order, navigationSource)
        }
    }
}
