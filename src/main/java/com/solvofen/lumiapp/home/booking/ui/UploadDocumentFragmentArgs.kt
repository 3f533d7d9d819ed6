/*
 * Rebuilds the upload-document screen's five required navigation arguments from a Bundle: the
 * order, two integer codes for document type and source, the navigation source and an image path.
 * fromBundle evaluates them in constructor order and stops at the first problem. It throws
 * IllegalArgumentException for a missing key or a null object value, and
 * UnsupportedOperationException for a declared type that a Bundle cannot hold.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class UploadDocumentFragmentArgs(
    val order: Order,
    val documentType: Int,
    val documentSource: Int,
    val navigationSource: BookingConfirmationSource,
    val imagePath: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadDocumentFragmentArgs {
            // The class loader is set before any read so that the Parcelable order and navigation
            // source unparcel with the app's classes.
            bundle.classLoader = UploadDocumentFragmentArgs::class.java.classLoader
            return UploadDocumentFragmentArgs(
                if (bundle.containsKey("order")) {
                    // This check tests the declared class rather than the stored value; a stored
                    // value of another type fails at the cast with ClassCastException.
                    if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                        Serializable::class.java.isAssignableFrom(Order::class.java)
                    ) {
                        bundle.get("order") as Order?
                    } else {
                        throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                        ?: throw IllegalArgumentException(
                            "Argument \"order\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("documentType")) {
                    // Only the key's presence is checked; getInt returns 0 when the stored value
                    // is not an int, so a wrongly typed entry becomes 0 rather than an error.
                    bundle.getInt("documentType")
                } else {
                    throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("documentSource")) {
                    // As with documentType, any int is accepted here, including 0 and negative
                    // values.
                    bundle.getInt("documentSource")
                } else {
                    throw IllegalArgumentException("Required argument \"documentSource\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("navigationSource")) {
                    if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(
                            BookingConfirmationSource::class.java
                        )
                    ) {
                        // A present key holding null falls through to the elvis branch and throws,
                        // so a null source never reaches the constructor.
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
                },
                if (bundle.containsKey("imagePath")) {
                    // Only null is rejected; the path is not checked for format or for a file
                    // behind it.
                    bundle.getString("imagePath")
                        ?: throw IllegalArgumentException(
                            "Argument \"imagePath\" is marked as non-null but was passed a null value."
                        )
                } else {
                    // For example, a Bundle holding order, documentType and documentSource but no
                    // navigationSource throws at navigationSource, before imagePath is read.
                    throw IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
