/*
 * Describes the navigation step from the work-email validation screen straight to the apply-promo
 * screen, carrying the usage source and promo. Besides those two values, its arguments hold a
 * fixed "title" integer. Each value is stored as a parcel or as a serializable object, depending
 * on which interface its type implements. Only the two constructor values decide equality, since
 * the title never varies.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import java.io.Serializable

public class ActionValidateWorkEmailToApplyPromoScreen(
  public val usageSource: PartnersPageUsageSource,
  public val promo: Promo,
) : NavDirections {
  public override val actionId: Int = R.id.action_validate_work_email_to_apply_promo_screen

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The title is a constant, not a constructor value, so every instance sends the same one.
      result.putInt("title", 2132018306)
      if (Parcelable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
        result.putParcelable("usageSource", this.usageSource as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PartnersPageUsageSource::class.java)) {
        result.putSerializable("usageSource", this.usageSource as Serializable)
      } else {
        throw UnsupportedOperationException(PartnersPageUsageSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // As with usageSource, a type that implements neither Parcelable nor Serializable throws
      // here on each read of arguments.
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

    other as ActionValidateWorkEmailToApplyPromoScreen

    if (usageSource != other.usageSource) return false
    if (promo != other.promo) return false

    return true
  }

  public override fun hashCode(): Int {
    // the fixed title argument takes part in the hash
    var result = 2132018306
    // usageSource and then promo are folded in with the factor 31, in the same order as the
    // arguments and toString.
    result = 31 * result + usageSource.hashCode()
    result = 31 * result + promo.hashCode()
    return result
  }

  public override fun toString(): String =
      """ActionValidateWorkEmailToApplyPromoScreen(title=2132018306, usageSource=$usageSource, promo=$promo)"""
}
