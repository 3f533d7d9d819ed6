/*
 * Rebuilds the navigation arguments for the cancellation confirmation screen from a Bundle: a
 * required, non-null Order and an optional fromConfirmation flag.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavArgs

import android.os.Bundle
import com.solvofen.lumiapp.data.models.Order

data class BookingCancellationConfirmationFragmentArgs(
    val order: Order,
    val fromConfirmation: Boolean
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingCancellationConfirmationFragmentArgs {
            // The class loader is set on the bundle before any read so the stored Order can be
            // restored; a bundle without an order key fails here.
            if (!bundle.apply { classLoader = BookingCancellationConfirmationFragmentArgs::class.java.classLoader }.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            if (!android.os.Parcelable::class.java.isAssignableFrom(Order::class.java)
                && !java.io.Serializable::class.java.isAssignableFrom(Order::class.java)
            ) {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The key is known to exist here, so a null result means a null was stored, and that
            // is rejected.
            @Suppress("UNCHECKED_CAST")
            val order =
                bundle.get("order") as Order? ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")

            // An absent key falls back to false, so callers may leave it out.
            val fromConfirmation = if (bundle.containsKey("fromConfirmation")) {
                bundle.getBoolean("fromConfirmation")
            } else {
                false
            }
            return BookingCancellationConfirmationFragmentArgs(order, fromConfirmation)
        }
    }
}
