/*
 * Describes the move from payment selection to the pay-by-card screen, carrying the order, an
 * optional reward request, the extension flag, an optional extension breakdown and the new
 * drop-off value. The navigation component reads actionId to pick the action and arguments to get
 * the Bundle. The Bundle is rebuilt from the stored properties on every read. Each object value is
 * written as Parcelable when its class implements Parcelable, otherwise as Serializable, under a
 * key spelled like the property name.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.annotation.IdRes
import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse

import java.io.Serializable

data class ActionPaymentSelectionToPayByCard(
    val order: Order,
    val rewardRequest: RewardRequest?,
    val isExtension: Boolean,
    val extensionBreakdown: ExtensionBreakdownResponse?,
    val newDropOff: Long

) : NavDirections {

    @get:IdRes
    override val actionId: Int
        get() = R.id.action_paymentSelectionFragment_to_payByCardFragment

    /**
     * This is a getter rather than a stored Bundle, so every access creates a new Bundle and edits
     * to one returned Bundle never reach the next read.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putBoolean(
                    "isExtension",
                    isExtension
                )
                when {
                    // The check looks at the declared class, not at the instance, so the same
                    // branch is taken on every call. Parcelable is checked first, so it wins when
                    // a class implements both interfaces.
                    Parcelable::class.java.isAssignableFrom(Order::class.java) -> {
                        putParcelable(
                            "order",
                            order as Parcelable
                        )
                    }

                    Serializable::class.java.isAssignableFrom(Order::class.java) -> {
                        putSerializable(
                            "order",
                            order as Serializable
                        )
                    }

                    else -> throw UnsupportedOperationException(
                        Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // rewardRequest may be null, and the nullable cast lets a null be stored under
                    // the key instead of failing the cast.
                    Parcelable::class.java.isAssignableFrom(RewardRequest::class.java) -> putParcelable(
                        "rewardRequest",
                        rewardRequest as Parcelable?
                    )

                    Serializable::class.java.isAssignableFrom(RewardRequest::class.java) -> putSerializable(
                        "rewardRequest",
                        rewardRequest as Serializable?
                    )

                    else -> throw UnsupportedOperationException(
                        RewardRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // Unlike the two blocks above, this one has no else branch: if the class were
                    // neither Parcelable nor Serializable, no extensionBreakdown key would be
                    // written and nothing would be thrown.
                    Parcelable::class.java.isAssignableFrom(ExtensionBreakdownResponse::class.java) -> putParcelable(
                        "extensionBreakdown",
                        extensionBreakdown as Parcelable?
                    )

                    Serializable::class.java.isAssignableFrom(ExtensionBreakdownResponse::class.java) -> putSerializable(
                        "extensionBreakdown",
                        extensionBreakdown as Serializable?
                    )
                }
                // newDropOff is a primitive and is written every time, even when isExtension is
                // false.
                putLong(
                    "newDropOff",
                    newDropOff
                )
            }
        }

    override fun toString(): String =
        "ActionPaymentSelectionFragmentToPayByCardFragment(order=$order, rewardRequest=$rewardRequest, " +
            "isExtension=$isExtension, extensionBreakdown=$extensionBreakdown, newDropOff=$newDropOff)"
}
