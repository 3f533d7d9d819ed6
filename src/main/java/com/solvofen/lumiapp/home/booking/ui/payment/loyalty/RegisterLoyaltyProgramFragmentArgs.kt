/*
 * Holds the navigation arguments for the loyalty registration screen and rebuilds them from a
 * Bundle. fromBundle reads the four keys in turn and throws IllegalArgumentException as soon as
 * one is absent. All four keys must therefore be put in the bundle, even when a value is null.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.data.models.LastUsedRewardPartner
import java.io.Serializable

public data class RegisterLoyaltyProgramFragmentArgs(
  public val loyaltyProgram: LoyaltyProgramClientConfig,
  public val lastUsedReward: LastUsedRewardPartner?,
  public val order: Int,
  public val campaignMultiplier: Float,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RegisterLoyaltyProgramFragmentArgs {
      // Set before any read, so Parcelable or Serializable values can be unmarshalled using this
      // app's classes.
      bundle.setClassLoader(RegisterLoyaltyProgramFragmentArgs::class.java.classLoader)
      val __loyaltyProgram : LoyaltyProgramClientConfig?
      if (bundle.containsKey("loyaltyProgram")) {
        // Throws UnsupportedOperationException if the type is neither Parcelable nor Serializable.
        // Enums pass this check because every Kotlin enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
          __loyaltyProgram = bundle.get("loyaltyProgram") as LoyaltyProgramClientConfig?
        } else  {
          throw UnsupportedOperationException(LoyaltyProgramClientConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a stored null, and that null is rejected for this non-null
        // argument.
        if (__loyaltyProgram == null) {
          throw IllegalArgumentException("Argument \"loyaltyProgram\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loyaltyProgram\" is missing and does not have an android:defaultValue")
      }
      val __lastUsedReward : LastUsedRewardPartner?
      if (bundle.containsKey("lastUsedReward")) {
        if (Parcelable::class.java.isAssignableFrom(LastUsedRewardPartner::class.java) ||
            Serializable::class.java.isAssignableFrom(LastUsedRewardPartner::class.java)) {
          __lastUsedReward = bundle.get("lastUsedReward") as LastUsedRewardPartner?
        } else  {
          throw UnsupportedOperationException(LastUsedRewardPartner::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lastUsedReward\" is missing and does not have an android:defaultValue")
      }
      val __order : Int
      // Presence is checked first, so the 0 that getInt returns by default is seen only when the
      // stored value is not an Int.
      if (bundle.containsKey("order")) {
        __order = bundle.getInt("order")
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      val __campaignMultiplier : Float
      // Follows the same rule as order: a value of the wrong type yields getFloat's default of 0.0
      // instead of an error.
      if (bundle.containsKey("campaignMultiplier")) {
        __campaignMultiplier = bundle.getFloat("campaignMultiplier")
      } else {
        throw IllegalArgumentException("Required argument \"campaignMultiplier\" is missing and does not have an android:defaultValue")
      }
      return RegisterLoyaltyProgramFragmentArgs(__loyaltyProgram, __lastUsedReward, __order,
          __campaignMultiplier)
    }
  }
}
