/*
 * Describes the navigation step from the verification screen to the apply-promo screen, carrying
 * the usage source and promo. Its arguments add a fixed "title" integer, which is a different
 * constant from the one ActionValidateWorkEmailToApplyPromoScreen sends. Each value is stored as a
 * parcel or as a serializable object, depending on the interface its type implements.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import java.io.Serializable

public class ActionVerifyWorkEmailFragmentToApplyPromoFragment(
  public val usageSource: PartnersPageUsageSource,
  public val promo: Promo,
) : NavDirections {
  public override val actionId: Int = R.id.action_verify_work_email_fragment_to_apply_promo_fragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The title is a constant rather than a constructor value, so it is left out of equals,
      // which compares only usageSource and promo.
      result.putInt("title", 2132018698)
      if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
        result.putParcelable("usageSource", this.usageSource as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
        result.putSerializable("usageSource", this.usageSource as Serializable)
      } else {
        throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Each read of arguments repeats this type check. A Promo that is neither parcelable nor
      // serializable throws UnsupportedOperationException, and the partly filled bundle is
      // discarded.
      if (Parcelable::class.java.isAssignableFrom(Promo::class.java)) {
        result.putParcelable("promo", this.promo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Promo::class.java)) {
        result.putSerializable("promo", this.promo as Serializable)
      } else {
        throw UnsupportedOperationException(Promo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionVerifyWorkEmailFragmentToApplyPromoFragment

    if (usageSource != other.usageSource) return false
    if (promo != other.promo) return false

    return true
  }

  public override fun hashCode(): Int {
    // the fixed title argument takes part in the hash
    var result = 2132018698
    // The fields follow in constructor order, each multiplied in with the factor 31.
    result = 31 * result + usageSource.hashCode()
    result = 31 * result + promo.hashCode()
    return result
  }

  public override fun toString(): String =
      """ActionVerifyWorkEmailFragmentToApplyPromoFragment(title=2132018698, usageSource=$usageSource, promo=$promo)"""
}
