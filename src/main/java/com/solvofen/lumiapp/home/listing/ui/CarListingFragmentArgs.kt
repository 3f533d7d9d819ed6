/*
 * Reads the listing screen's navigation argument back from a Bundle. searchCriteria is required
 * and must be non-null, so fromBundle throws rather than building an incomplete object.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import java.io.Serializable

data class CarListingFragmentArgs(
    val searchCriteria: SearchCriteria,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarListingFragmentArgs {
            // Setting the class loader lets a Parcelable or Serializable SearchCriteria be rebuilt
            // with this app's classes.
            bundle.setClassLoader(CarListingFragmentArgs::class.java.classLoader)
            val searchCriteria : SearchCriteria?
            if (bundle.containsKey("searchCriteria")) {
                // This check looks at the SearchCriteria type, not at the stored value, so its
                // outcome is the same on every call.
                if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
                    Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
                    // The cast is to a nullable type, so a stored null gets past it and is
                    // rejected by the null check below.
                    searchCriteria = bundle.get("searchCriteria") as SearchCriteria?
                }
                else {
                    throw UnsupportedOperationException(SearchCriteria::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (searchCriteria == null) {
                    throw IllegalArgumentException("Argument \"searchCriteria\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is rejected the same way as a null value, with
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"searchCriteria\" is missing and does not have an android:defaultValue")
            }
            return CarListingFragmentArgs(searchCriteria)
        }
    }
}
