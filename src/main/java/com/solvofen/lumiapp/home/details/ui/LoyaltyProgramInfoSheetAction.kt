/*
 * Describes the navigation from the car details screen to the loyalty program info sheet with two
 * arguments, a float multiplier and a LoyaltyProgramClientConfig. The arguments getter writes both
 * into a new Bundle under keys that the receiving destination reads back by name. Both equals and
 * hashCode combine the same two fields.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import java.io.Serializable

class LoyaltyProgramInfoSheetAction(
    val campaignMultiplier: Float,
    val loytalyProgram: LoyaltyProgramClientConfig
) : NavDirections {
    override val actionId: Int get() = R.id.action_car_details_fragment_to_loyalty_program_info_sheet

    /**
     * The suppression only silences the compile-time cast warning; the class checks below decide
     * at run time which cast runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putFloat("campaignMultiplier", this.campaignMultiplier)
        if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
            result.putParcelable("loytalyProgram", this.loytalyProgram as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
            result.putSerializable("loytalyProgram", this.loytalyProgram as Serializable)
        } else {
            throw UnsupportedOperationException("${LoyaltyProgramClientConfig::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as LoyaltyProgramInfoSheetAction

        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // Float.hashCode, so equal actions still share a hash.
        if (campaignMultiplier.compareTo(other.campaignMultiplier) != 0) return false

        return loytalyProgram == other.loytalyProgram
    }

    override fun hashCode(): Int {
        var result = campaignMultiplier.hashCode()
        result = 31 * result + loytalyProgram.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCarDetailsFragmentToLoyaltyProgramInfoSheet(campaignMultiplier=$campaignMultiplier, loytalyProgram=$loytalyProgram)"
    }
}
