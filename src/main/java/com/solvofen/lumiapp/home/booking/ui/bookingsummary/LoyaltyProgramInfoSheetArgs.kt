/*
 * Describes a navigation action that carries a float multiplier and a loyalty config. The
 * arguments getter builds a new Bundle on each read. It stores the config as Parcelable or
 * Serializable, depending on the config's declared class, and throws otherwise. In equals the
 * multiplier is compared by value and the config by reference.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import java.io.Serializable

/**
 * Navigation action from the booking summary tabs to the loyalty program information sheet.
 *
 * @property campaignMultiplier The campaign multiplier passed to the sheet.
 * @property loytalyProgram Configuration for the loyalty program.
 */
class LoyaltyProgramInfoSheetArgs(val campaignMultiplier: Float, val loytalyProgram: LoyaltyProgramClientConfig) : NavDirections {
  override val actionId: Int get() {
    return R.id.bookingSummary_to_loytaltyProgramInfoSheet
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putFloat("campaignMultiplier", this.campaignMultiplier)
    // The check is on the class, not the instance, and Parcelable is tried first, so a type that
    // implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
      result.putParcelable("loytalyProgram", this.loytalyProgram as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
      result.putSerializable("loytalyProgram", this.loytalyProgram as Serializable)
    } else {
      // Thrown each time arguments is read, not at construction.
      throw UnsupportedOperationException(LoyaltyProgramClientConfig::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  override fun hashCode(): Int {
    // floatToIntBits matches Float.compare in equals, so 0.0f and -0.0f stay distinct and NaN
    // equals NaN.
    var result: Int = java.lang.Float.floatToIntBits(this.campaignMultiplier)
    result = 31 * result + this.loytalyProgram.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (!(other is LoyaltyProgramInfoSheetArgs)) {
      return false
    }
    val that: LoyaltyProgramInfoSheetArgs = other
    if (java.lang.Float.compare(this.campaignMultiplier, that.campaignMultiplier) != 0) {
      return false
    }
    // Two distinct config instances with equal content make the args unequal.
    if (this.loytalyProgram !== that.loytalyProgram) {
      return false
    }
    return true
  }

  override fun toString(): String {
    return "ActionBookingSummaryTabsFragmentToLoyaltyProgramInfoSheet(campaignMultiplier=" + this.campaignMultiplier + ", loytalyProgram=" + this.loytalyProgram + ")"
  }
}
