/*
 * Reads the payment screen's arguments from a SavedStateHandle once, at construction. A missing or
 * null order throws IllegalStateException through checkNotNull. rewardRequest and
 * extensionBreakdown simply stay null when absent.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.lifecycle.SavedStateHandle
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse

class PaymentArgs(savedStateHandle: SavedStateHandle) {
    val order: Order =
        checkNotNull(savedStateHandle.get("order"))
    val rewardRequest: RewardRequest? = savedStateHandle.get("rewardRequest")
    val extensionBreakdown: ExtensionBreakdownResponse? =
        savedStateHandle.get("extensionBreakdown")
}
