/*
 * Rebuilds the acknowledge-submission sheet's navigation arguments from a Bundle that must hold
 * exactly one non-null usageSource entry. fromBundle sets the Bundle's class loader before
 * reading, so the stored PartnersPageUsageSource can be unpacked. It throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package com.solvofen.lumiapp.home.partners

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class AcknowledgeSubmissionBottomSheetArgs(
    val usageSource:PartnersPageUsageSource
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AcknowledgeSubmissionBottomSheetArgs {
            val __usageSource : PartnersPageUsageSource?
            if (bundle.apply { classLoader = AcknowledgeSubmissionBottomSheetArgs::class.java.classLoader }.containsKey("usageSource")) {
              // The cast only runs when PartnersPageUsageSource is Parcelable or Serializable.
              // Otherwise reading stops with UnsupportedOperationException before get is called.
              if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java) ||
                  Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
                __usageSource = bundle.get("usageSource") as PartnersPageUsageSource?
              } else {
                throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
              if (__usageSource == null) {
                throw IllegalArgumentException("Argument \"usageSource\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"usageSource\" is missing and does not have an android:defaultValue")
            }
            return AcknowledgeSubmissionBottomSheetArgs(__usageSource)
      }
    }
}
