/*
 * Holds the navigation arguments for the extension summary screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in a fixed order: order, newDropOff, extensionBreakdown,
 * rewardDetails. A missing required key or a null non-null value makes it throw instead of
 * returning a partial object. newDropOff is the only optional key, and rewardDetails is the only
 * value that may be null. hashCode and toString are overridden to use their own field order.
 */
package com.solvofen.lumiapp.home.extension.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import java.io.Serializable

/**
 * newDropOff defaults to -1 when no value is given, and fromBundle uses the same value when the
 * key is absent.
 */
data class ExtensionSummaryFragmentArgs(
    val newDropOff: Long = -1,
    val order: Order,
    val rewardDetails: RewardDetails?,
    val extensionBreakdown: ExtensionBreakdownResponse
) : NavArgs {

    // Hash and text follow the order order, extensionBreakdown, rewardDetails, newDropOff
    override fun hashCode(): Int {
        var result = order.hashCode()
        result = result * 31 + extensionBreakdown.hashCode()
        // A null rewardDetails adds 0 here, so the running value is only multiplied by 31 at this
        // step.
        result = result * 31 + (rewardDetails?.hashCode() ?: 0)
        result = result * 31 + newDropOff.hashCode()
        return result
    }

    override fun toString(): String =
        "ExtensionSummaryFragmentArgs(order=" + order + ", extensionBreakdown=" + extensionBreakdown +
            ", rewardDetails=" + rewardDetails + ", newDropOff=" + newDropOff + ")"

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ExtensionSummaryFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Order,
            // ExtensionBreakdownResponse and RewardDetails classes.
            bundle.setClassLoader(ExtensionSummaryFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared class rather than the stored value, so it throws only when
            // Order implements neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Order::class.java) &&
                !Serializable::class.java.isAssignableFrom(Order::class.java)
            ) {
                throw UnsupportedOperationException(
                    Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val order = bundle.get("order") as Order?
                ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            // An absent newDropOff becomes -1L, which matches the constructor default.
            val newDropOff = if (bundle.containsKey("newDropOff")) bundle.getLong("newDropOff") else -1L
            if (!bundle.containsKey("extensionBreakdown")) {
                throw IllegalArgumentException("Required argument \"extensionBreakdown\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ExtensionBreakdownResponse::class.java) &&
                !Serializable::class.java.isAssignableFrom(ExtensionBreakdownResponse::class.java)
            ) {
                throw UnsupportedOperationException(
                    ExtensionBreakdownResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val extensionBreakdown = bundle.get("extensionBreakdown") as ExtensionBreakdownResponse?
                ?: throw IllegalArgumentException("Argument \"extensionBreakdown\" is marked as non-null but was passed a null value.")
            // rewardDetails must be present as a key, but unlike order and extensionBreakdown its
            // value may be null.
            if (!bundle.containsKey("rewardDetails")) {
                throw IllegalArgumentException("Required argument \"rewardDetails\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(RewardDetails::class.java) &&
                !Serializable::class.java.isAssignableFrom(RewardDetails::class.java)
            ) {
                throw UnsupportedOperationException(
                    RewardDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null passes through this nullable cast and reaches the constructor as null.
            val rewardDetails = bundle.get("rewardDetails") as RewardDetails?
            return ExtensionSummaryFragmentArgs(newDropOff, order, rewardDetails, extensionBreakdown)
        }
    }
}
