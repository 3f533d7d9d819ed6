/*
 * Rebuilds the apply-partner-promo sheet's navigation arguments from a Bundle that must hold two
 * non-null entries, usageSource and promo, read in that order. The class loader is set on the
 * Bundle once, before the first lookup, and it also serves the promo read. A missing or null entry
 * throws IllegalArgumentException naming that argument. A type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package com.solvofen.lumiapp.home.partners

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.Promo
import java.io.Serializable

data class ApplyPartnerPromoBottomSheetFragmentArgs(
    val usageSource: PartnersPageUsageSource,
    val promo: Promo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplyPartnerPromoBottomSheetFragmentArgs {
            val __usageSource : PartnersPageUsageSource?
            if (bundle.apply { classLoader = ApplyPartnerPromoBottomSheetFragmentArgs::class.java.classLoader }.containsKey("usageSource")) {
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
            // Because usageSource is read first, a Bundle missing both keys reports usageSource,
            // not promo.
            val __promo : Promo?
            if (bundle.containsKey("promo")) {
              if (Parcelable::class.java.isAssignableFrom(Promo::class.java) ||
                  Serializable::class.java.isAssignableFrom(Promo::class.java)) {
                // The cast to Promo? accepts null here. The null is rejected just below, so the
                // constructor always gets a non-null value.
                __promo = bundle.get("promo") as Promo?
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
            return ApplyPartnerPromoBottomSheetFragmentArgs(__usageSource, __promo)
      }
    }
}
