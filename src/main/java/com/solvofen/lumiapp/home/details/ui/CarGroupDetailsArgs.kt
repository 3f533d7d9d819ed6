/*
 * Holds the two navigation arguments for a car group details screen and rebuilds them from a
 * Bundle. fromBundle reads "carGroupDetailed" first, then "requestId". It throws
 * IllegalArgumentException when either key is absent or maps to null, so every returned instance
 * has both values. equals and hashCode compare both fields, so instances built from equal bundles
 * are interchangeable as map or set keys.
 */
package com.solvofen.lumiapp.home.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import java.io.Serializable

class CarGroupDetailsArgs(
    val carGroupDetailed: CarGroupDetailed,
    val requestId: String
) : NavArgs {

    companion object {

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarGroupDetailsArgs {
            // Setting the class loader before any read lets the bundle unmarshal the
            // CarGroupDetailed value using this app's classes.
            bundle.classLoader = CarGroupDetailsArgs::class.java.classLoader
            val __requestId : String
            val __carGroupDetailed : CarGroupDetailed
            if (bundle.containsKey("carGroupDetailed")) {
                // The type check runs before the read, so an unsupported CarGroupDetailed type
                // fails with UnsupportedOperationException rather than with a later cast error.
                if (!Parcelable::class.java.isAssignableFrom(CarGroupDetailed::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CarGroupDetailed::class.java)) {
                    throw UnsupportedOperationException(CarGroupDetailed::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present but mapped to null is rejected here, while a stored value of
                // another type fails the cast with ClassCastException.
                __carGroupDetailed =
                        bundle.get("carGroupDetailed") as CarGroupDetailed? ?:
                            throw IllegalArgumentException("Argument " +
                                    "\"carGroupDetailed\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"carGroupDetailed\" is missing and does not have an android:defaultValue")
            }
            // requestId is checked only after carGroupDetailed, so a bundle missing both keys
            // reports only carGroupDetailed.
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId") ?: throw IllegalArgumentException("Argument "
                        + "\"requestId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return CarGroupDetailsArgs(__carGroupDetailed,  __requestId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CarGroupDetailsArgs) {
            return false
        }
        if (carGroupDetailed != other.carGroupDetailed) {
            return false
        }
        if (requestId != other.requestId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = carGroupDetailed.hashCode()
        // This uses the 31-multiplier combination, so swapping the two fields changes the hash but
        // not equality.
        result = 31 * result + requestId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoCodesListingFragmentArgs(" +
                "carGroupDetailed=$carGroupDetailed, " +
                "requestId=$requestId)"
    }
}
