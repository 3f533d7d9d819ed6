/*
 * Rebuilds the partners screen arguments from a Bundle, such as one filled by the navigation
 * actions. usageSource is required and must be non-null, navSource falls back to List when its key
 * is absent, and quoteId becomes null when its key is absent.
 */
package com.solvofen.lumiapp.home.partners

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class PartnersFragmentArgs(
    val usageSource: PartnersPageUsageSource,
    val quoteId: String?,
    val navSource: PartnersNavigationSource,
) : NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnersFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel Parcelable values
            // whose classes belong to this app.
            bundle.classLoader = PartnersFragmentArgs::class.java.classLoader
            val __quoteId : String?
            if (bundle.containsKey("quoteId")) {
                __quoteId = bundle.getString("quoteId")
            } else {
                __quoteId = null
            }
            val __usageSource : PartnersPageUsageSource?
            if (bundle.containsKey("usageSource")) {
                if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)
                ) {
                    __usageSource =
                        bundle.get("usageSource") as PartnersPageUsageSource?
                } else {
                    throw UnsupportedOperationException(
                        PartnersPageUsageSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A key that is present but holds null is rejected here, unlike quoteId, because
                // usageSource is declared non-null.
                if (__usageSource == null) {
                    throw IllegalArgumentException("Argument \"usageSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                // usageSource has no default value, so a missing key stops construction, and every
                // Bundle passed here must carry it.
                throw IllegalArgumentException("Required argument \"usageSource\" is missing and does not have an android:defaultValue")
            }
            val __navSource : PartnersNavigationSource?
            if (bundle.containsKey("navSource")) {
                if (Parcelable::class.java.isAssignableFrom(PartnersNavigationSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(PartnersNavigationSource::class.java)
                ) {
                    __navSource =
                        bundle.get("navSource") as PartnersNavigationSource?
                } else {
                    throw UnsupportedOperationException(
                        PartnersNavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__navSource == null) {
                    throw IllegalArgumentException("Argument \"navSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Unlike usageSource, a missing navSource is not an error and defaults to List,
                // while an explicit null under the key still throws above.
                __navSource = PartnersNavigationSource.List
            }
            // The arguments are passed in constructor order, not in the order the keys were read.
            return PartnersFragmentArgs(__usageSource, __quoteId, __navSource)
        }
    }
}
