/*
 * Rebuilds the camera screen's three required arguments from a Bundle. The order, documentType and
 * navigationSource keys are each checked for presence before they are read. A missing key, or a
 * null stored for a non-null argument, throws IllegalArgumentException. A type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException instead.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class CameraFragmentArgs(
    val order: Order,
    val documentType: Int,
    val navigationSource: BookingConfirmationSource
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // Setting the class loader lets the Bundle find app classes such as Order when it
            // unparcels them. Without it, reading a Parcelable value can fail with
            // ClassNotFoundException.
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            val order = if (Parcelable::class.java.isAssignableFrom(Order::class.java) || Serializable::class.java.isAssignableFrom(Order::class.java)) {
                // The cast is to a nullable type, so a stored null reaches the elvis throw instead
                // of failing the cast. A stored value of another type still fails the cast.
                bundle.get("order") as Order?
                    ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (!bundle.containsKey("documentType")) {
                throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
            }
            // getInt returns 0 for an absent key. The containsKey check above keeps a missing
            // documentType from silently becoming 0.
            val documentType = bundle.getInt("documentType")
            if (!bundle.containsKey("navigationSource")) {
                throw IllegalArgumentException("Required argument \"navigationSource\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java) || Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
                val navigationSource = bundle.get("navigationSource") as BookingConfirmationSource?
                    ?: throw IllegalArgumentException("Argument \"navigationSource\" is marked as non-null but was passed a null value.")
                return CameraFragmentArgs(order, documentType, navigationSource)
            } else {
                throw UnsupportedOperationException(BookingConfirmationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
