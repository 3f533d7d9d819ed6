/*
 * Builds the navigation arguments for the booking confirmation screen from a Bundle. Both a
 * non-null reference number and a non-null navigation source are required, and it throws instead
 * of substituting defaults.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BookingConfirmationFragmentArgs(
    val referenceNo: String,
    val navigationSource: BookingConfirmationSource
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingConfirmationFragmentArgs {
            // Set before any read so that a Parcelable value in the bundle can be unmarshalled
            // with this app's classes.
            bundle.classLoader = BookingConfirmationFragmentArgs::class.java.classLoader
            val __referenceNo : String
            // Checked first, so when both keys are missing the error names referenceNo.
            if (bundle.containsKey("referenceNo")) {
                __referenceNo = bundle.getString("referenceNo") ?: throw IllegalArgumentException(
                        "Argument \"referenceNo\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"referenceNo\" is missing and does not have an android:defaultValue")
            }
            val __navigationSource :
            BookingConfirmationSource
            if (bundle.containsKey("navigationSource")) {
                // The test is on the declared class, not the stored value, so it gives the same
                // result on every call.
                if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
                    // A stored value of another type fails the cast with ClassCastException; only
                    // a null value reaches the IllegalArgumentException.
                    __navigationSource =
                        bundle.get("navigationSource")as
                                BookingConfirmationSource? ?:
                        throw IllegalArgumentException(
                            "Argument \"navigationSource\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        BookingConfirmationSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"navigationSource\" is missing and does not have an android:defaultValue")
            }
            return BookingConfirmationFragmentArgs(__referenceNo, __navigationSource)
        }
    }
}
