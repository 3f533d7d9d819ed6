/*
 * Carries the three navigation arguments of the apply-promo screen and rebuilds them from a
 * Bundle. fromBundle reads title, usageSource and promo in that order and stops at the first key
 * that is missing or null, while equality and hashing compare all three values.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import java.io.Serializable

class ApplyPartnerPromoFragmentArgs(
  val title: Int,
  val usageSource: PartnersPageUsageSource,
  val promo: Promo
) : NavArgs {
  /**
   * Two instances are equal only when title, usageSource and promo all match; the identity check
   * short-circuits comparing an instance with itself.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ApplyPartnerPromoFragmentArgs) return false
    if (this.title != other.title) return false
    if (this.usageSource != other.usageSource) return false
    if (this.promo != other.promo) return false
    return true
  }

  /**
   * Folds the fields with the multiplier 31: for title 2, a usageSource hash of 5 and a promo hash
   * of 7 the result is (2*31+5)*31+7 = 2084, so equal instances hash alike.
   */
  public override fun hashCode(): Int {
    var result = title
    result = 31 * result + usageSource.hashCode()
    result = 31 * result + promo.hashCode()
    return result
  }

  public override fun toString(): String = "ApplyPartnerPromoFragmentArgs(title=" + title +
      ", usageSource=" + usageSource + ", promo=" + promo + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ApplyPartnerPromoFragmentArgs {
      // Sets the class loader before any read so the Parcelable or Serializable values stored
      // under usageSource and promo can be rebuilt with this app's classes.
      bundle.setClassLoader(ApplyPartnerPromoFragmentArgs::class.java.classLoader)
      val __title : Int
      if (bundle.containsKey("title")) {
        __title = bundle.getInt("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __usageSource : PartnersPageUsageSource?
      if (bundle.containsKey("usageSource")) {
        // This tests the declared type, not the stored value, so a type that is neither Parcelable
        // nor Serializable fails with UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
          __usageSource = bundle.get("usageSource") as PartnersPageUsageSource?
          if (__usageSource == null) {
            throw IllegalArgumentException("Argument \"usageSource\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usageSource\" is missing and does not have an android:defaultValue")
      }
      val __promo : Promo?
      if (bundle.containsKey("promo")) {
        if (Parcelable::class.java.isAssignableFrom(Promo::class.java) ||
            Serializable::class.java.isAssignableFrom(Promo::class.java)) {
          __promo = bundle.get("promo") as Promo?
          if (__promo == null) {
            throw IllegalArgumentException("Argument \"promo\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Promo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promo\" is missing and does not have an android:defaultValue")
      }
      return ApplyPartnerPromoFragmentArgs(__title, __usageSource, __promo)
    }
  }
}
