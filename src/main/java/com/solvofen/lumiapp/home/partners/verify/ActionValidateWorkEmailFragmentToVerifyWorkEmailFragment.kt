/*
 * Describes the navigation step from the work-email validation screen to the verification screen,
 * carrying the promo, its usage source and the typed address. The navigation component reads
 * actionId and arguments, and arguments builds a new Bundle on every read. The keys it writes are
 * "promo", "usageSource" and "workEmail", the same keys VerifyWorkEmailFragmentArgs.fromBundle
 * reads and the view model takes from its saved state. equals and hashCode use all three values.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import java.io.Serializable

public class ActionValidateWorkEmailFragmentToVerifyWorkEmailFragment(
  public val promo: Promo,
  public val usageSource: PartnersPageUsageSource,
  public val workEmail: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_validate_work_email_fragment_to_verify_work_email_fragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type that is both goes in as a parcel. A
      // type that is neither fails only when the bundle is built, at run time.
      if (Parcelable::class.java.isAssignableFrom(Promo::class.java)) {
        result.putParcelable("promo", this.promo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Promo::class.java)) {
        result.putSerializable("promo", this.promo as Serializable)
      } else {
        throw UnsupportedOperationException(Promo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
        result.putParcelable("usageSource", this.usageSource as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
        result.putSerializable("usageSource", this.usageSource as Serializable)
      } else {
        throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("workEmail", this.workEmail)
      return result
    }

  public override fun toString(): String = """ActionValidateWorkEmailFragmentToVerifyWorkEmailFragment(promo=$promo, usageSource=$usageSource, workEmail=$workEmail)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Because the exact classes are compared, only another instance of this class can be equal.
    if (other?.javaClass != javaClass) return false

    other as ActionValidateWorkEmailFragmentToVerifyWorkEmailFragment

    if (promo != other.promo) return false
    if (usageSource != other.usageSource) return false
    if (workEmail != other.workEmail) return false

    return true
  }

  /**
   * Each field is folded in with the factor 31 in declaration order, so instances that are equal
   * under equals get the same hash.
   */
  public override fun hashCode(): Int {
    var result = promo.hashCode()
    result = 31 * result + usageSource.hashCode()
    result = 31 * result + workEmail.hashCode()
    return result
  }
}
