/*
 * Holds the four navigation arguments of the work-email validation screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn: quoteId is optional and becomes null when absent,
 * while usageSource, promo and navSource are required, so a missing key or a null value throws
 * IllegalArgumentException.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersNavigationSource
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import java.io.Serializable

data class ValidateWorkEmailFragmentArgs(
    val usageSource: PartnersPageUsageSource,
    val promo: Promo,
    val navSource: PartnersNavigationSource,
    val quoteId: String?,
)  : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidateWorkEmailFragmentArgs {
            // Sets the class loader before any read so that stored Parcelable or Serializable
            // values of app types can be unmarshalled.
            bundle.classLoader = ValidateWorkEmailFragmentArgs::class.java.classLoader
            val __quoteId : String?
            if (bundle.containsKey("quoteId")) {
                // getString also returns null when the key exists but holds null, so a present key
                // does not guarantee a non-null quoteId.
                __quoteId = bundle.getString("quoteId")
            } else {
                __quoteId = null
            }
            val __usageSource : PartnersPageUsageSource?
            if (bundle.containsKey("usageSource")) {
                if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
                    // Class.cast throws ClassCastException if the stored object is some other type
                    // and passes null through unchanged, leaving null to the check below.
                    __usageSource = com.solvofen.lumiapp.home.partners.PartnersPageUsageSource::class.java.cast(bundle.get("usageSource"))
                } else {
                    throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Turns a present key holding null into an IllegalArgumentException, separate from
                // the missing-key error further down.
                if (__usageSource == null) {
                    throw IllegalArgumentException("Argument \"usageSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usageSource\" is missing and does not have an android:defaultValue")
            }
            val __promo : Promo?
            if (bundle.containsKey("promo")) {
                // promo and navSource follow the same read, cast and null check; because the
                // checks run in order, an incomplete bundle reports the first problem among
                // usageSource, promo and navSource.
                if (Parcelable::class.java.isAssignableFrom(Promo::class.java) ||
                        Serializable::class.java.isAssignableFrom(Promo::class.java)) {
                    __promo = Promo::class.java.cast(bundle.get("promo"))
                } else {
                    throw UnsupportedOperationException(Promo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__promo == null) {
                    throw IllegalArgumentException("Argument \"promo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promo\" is missing and does not have an android:defaultValue")
            }
            val __navSource : PartnersNavigationSource?
            if (bundle.containsKey("navSource")) {
                if (Parcelable::class.java.isAssignableFrom(PartnersNavigationSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnersNavigationSource::class.java)) {
                    __navSource = PartnersNavigationSource::class.java.cast(bundle.get("navSource"))
                } else {
                    throw UnsupportedOperationException(PartnersNavigationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navSource == null) {
                    throw IllegalArgumentException("Argument \"navSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navSource\" is missing and does not have an android:defaultValue")
            }

            // Every path that could leave a required local null has already thrown, so all three
            // are smart-cast to non-null here; let only passes __usageSource in as it.
            __usageSource.let {
                return ValidateWorkEmailFragmentArgs(
                        usageSource = it,
                        promo = __promo,
                        navSource = __navSource,
                        quoteId = __quoteId)
            }
        }
    }
}
