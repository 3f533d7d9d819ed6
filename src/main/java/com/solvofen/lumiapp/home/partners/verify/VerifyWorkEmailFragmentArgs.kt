/*
 * Rebuilds the verification screen's arguments from a navigation Bundle and holds them as typed
 * values. fromBundle reads "promo", "usageSource" and "workEmail", the keys the validation
 * screen's direction writes. It throws IllegalArgumentException when any key is absent or holds
 * null, so a constructed instance always has all three values. equals and hashCode cover every
 * field.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import java.io.Serializable

public class VerifyWorkEmailFragmentArgs(
  public val promo: Promo,
  public val usageSource: PartnersPageUsageSource,
  public val workEmail: String,
) : NavArgs {
  public override fun toString(): String = """VerifyWorkEmailFragmentArgs(promo=$promo, usageSource=$usageSource, workEmail=$workEmail)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as VerifyWorkEmailFragmentArgs

    if (promo != other.promo) return false
    if (usageSource != other.usageSource) return false
    if (workEmail != other.workEmail) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = promo.hashCode()
    result = 31 * result + usageSource.hashCode()
    result = 31 * result + workEmail.hashCode()
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VerifyWorkEmailFragmentArgs {
      // The class loader is set before any read so that parcelled Promo and
      // PartnersPageUsageSource values can be unpacked with this app's classes.
      bundle.setClassLoader(VerifyWorkEmailFragmentArgs::class.java.classLoader)
      val __promo : Promo?
      if (bundle.containsKey("promo")) {
        // Either interface is enough here because the untyped get returns whatever was stored. A
        // type that implements neither is rejected before the read.
        if (Parcelable::class.java.isAssignableFrom(Promo::class.java) ||
            Serializable::class.java.isAssignableFrom(Promo::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type. A stored
          // null passes the cast and is caught by the check below.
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
      val __usageSource : PartnersPageUsageSource?
      if (bundle.containsKey("usageSource")) {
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
      val __workEmail : String?
      if (bundle.containsKey("workEmail")) {
        // getString returns null both for a stored null and for a non-string value under the key,
        // and the check below rejects either case.
        __workEmail = bundle.getString("workEmail")
        if (__workEmail == null) {
          throw IllegalArgumentException("Argument \"workEmail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workEmail\" is missing and does not have an android:defaultValue")
      }
      // Reaching here means all three values passed their null checks, so the non-null constructor
      // parameters are satisfied.
      return VerifyWorkEmailFragmentArgs(__promo, __usageSource, __workEmail)
    }
  }
}
