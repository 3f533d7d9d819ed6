/*
 * Holds the navigation arguments for the loyalty-program info sheet: a campaign multiplier and a
 * program config. fromBundle rebuilds them from a Bundle. Both keys are required, and any missing,
 * null or unsupported value throws instead of producing an instance.
 */
package com.solvofen.lumiapp.home.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import java.io.Serializable

data class LoyaltyProgramInfoBottomSheetArgs(
    val campaignMultiplier: Float,
    val loytalyProgram: LoyaltyProgramClientConfig,
) : NavArgs {
    /** The program under the name the sheet reads. */
    val loyaltyProgram: LoyaltyProgramClientConfig get() = loytalyProgram

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyProgramInfoBottomSheetArgs {
            // Set before any read, so that a Parcelable or Serializable config stored in the
            // bundle can be unmarshalled with this app's classes.
            bundle.classLoader = LoyaltyProgramInfoBottomSheetArgs::class.java.classLoader
            // The containsKey check is needed because getFloat on an absent key would quietly
            // return 0f instead of failing. This key is checked first, so a bundle missing both
            // keys reports campaignMultiplier.
            val campaignMultiplier: Float = if (bundle.containsKey("campaignMultiplier")) {
                bundle.getFloat("campaignMultiplier")
            } else {
                throw IllegalArgumentException("Required argument \"campaignMultiplier\" is missing and does not have an android:defaultValue")
            }
            val loytalyProgram: LoyaltyProgramClientConfig?
            if (bundle.containsKey("loytalyProgram")) {
                // Fails with UnsupportedOperationException when the config class is neither
                // Parcelable nor Serializable, because a bundle can only carry such values.
                if (!Parcelable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoyaltyProgramClientConfig::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        LoyaltyProgramClientConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A stored value of another type makes this cast throw ClassCastException.
                    loytalyProgram =
                        bundle.get("loytalyProgram") as LoyaltyProgramClientConfig?
                    if (loytalyProgram == null) {
                        throw IllegalArgumentException("Argument \"loytalyProgram\" is marked as non-null but was passed a null value.")
                    } else {
                        return LoyaltyProgramInfoBottomSheetArgs(
                            campaignMultiplier,
                            loytalyProgram
                        )
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"loytalyProgram\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
