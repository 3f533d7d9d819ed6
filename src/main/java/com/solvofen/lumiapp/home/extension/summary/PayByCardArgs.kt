/*
 * Packs an order, an optional extension breakdown and a new drop-off time into navigation
 * arguments, adding a fixed true isExtension flag and a null rewardRequest. Each read of arguments
 * builds a fresh Bundle and chooses putParcelable or putSerializable for each type at runtime.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import java.io.Serializable

data class PayByCardArgs(
    val order: Order,
    val extensionBreakdown: ExtensionBreakdownResponse?,
    val newDropOff: Long,
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("isExtension", true)
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) putParcelable(
            "order",
            order
        ) else if (Serializable::class.java.isAssignableFrom(Order::class.java)) putSerializable(
            "order",
            order as Serializable
        ) else throw UnsupportedOperationException(
            Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
        // rewardRequest is always null, but the type check still runs, so reading arguments throws
        // if RewardRequest is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(RewardRequest::class.java)) putParcelable(
            "rewardRequest", null
        )
        else if (Serializable::class.java.isAssignableFrom(RewardRequest::class.java)) putSerializable(
            "rewardRequest", null
        ) else throw UnsupportedOperationException(
            RewardRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
        // The nullable casts let a null breakdown be stored under its key. This chain has no
        // throwing branch, so a type that is neither Parcelable nor Serializable leaves the key
        // out.
        if (Parcelable::class.java.isAssignableFrom(ExtensionBreakdownResponse::class.java)) putParcelable(
            "extensionBreakdown",
            extensionBreakdown as Parcelable?
        ) else if (Serializable::class.java.isAssignableFrom(ExtensionBreakdownResponse::class.java)) putSerializable(
            "extensionBreakdown",
            extensionBreakdown as Serializable?
        )
        putLong("newDropOff", newDropOff)
    }

    override val actionId: Int get() = 2131361912

    // Also mixes in the fixed arguments rewardRequest (null) and isExtension (true).
    override fun hashCode(): Int {
        // 961 is 31×31 and 1231 is the JVM hash of true, with the null rewardRequest hashed as 0.
        // For example, an order hash of 1, no breakdown and newDropOff 0 give 2192, then 67952,
        // then 2106512.
        var result = order.hashCode() * 961 + 1231
        result = result * 31 + (extensionBreakdown?.hashCode() ?: 0)
        return result * 31 + newDropOff.hashCode()
    }

    override fun toString(): String =
        "ActionExtensionSummaryFragmentToPayByCardFragment(order=$order, rewardRequest=null, isExtension=true, " +
            "extensionBreakdown=$extensionBreakdown, newDropOff=$newDropOff)"

}
