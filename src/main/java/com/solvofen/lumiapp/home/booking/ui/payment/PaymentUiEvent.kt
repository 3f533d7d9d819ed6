/*
 * Defines the closed set of payment-screen events: card validation errors, payment progress and
 * failure, sheet toggles, and navigation requests that carry the data each destination needs.
 * Because the interface is sealed, a when over these events can be exhaustive, so adding a case
 * forces every exhaustive when to handle it.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary

sealed interface PaymentUiEvent : UiEvent {
    /**
     * The list is star-projected, so its element types are unchecked and a consumer must cast each
     * error.
     */
    data class CardValidations(val errors: ArrayList<*>) : PaymentUiEvent
    data class PaymentError(val throwable: Throwable) : PaymentUiEvent
    /**
     * Data objects carry no payload, so any two emissions of the same object are equal.
     */
    data object ShowReplaceSavedCardSheet : PaymentUiEvent
    data object PaymentProcessing : PaymentUiEvent
    data object PaymentCompleted : PaymentUiEvent
    data object OpenDropOffChargesSheet : PaymentUiEvent
    data object EditExtensionDate : PaymentUiEvent

    data object TogglePriceDetails : PaymentUiEvent

    data class NavToSummary(
        val order: Order,
        val promotionType: PromotionType,
        val loyaltyProgramSummary: LoyaltyProgramSummary?
    ) : PaymentUiEvent

    data class NavToPayByCard(
        val order: Order,
        val rewardRequest: RewardRequest?
    ) : PaymentUiEvent

    data class NavToConfirmation(
        val referenceNo: String,
        val navigationSource: BookingConfirmationSource
    ) : PaymentUiEvent

    data class NavToRedirection(
        val url: String,
        val stopUrl: String
    ) : PaymentUiEvent

    data class NavToConfirmRemoveLoyaltyProgram(val program: LoyaltyProgramClientConfig) : PaymentUiEvent

    /**
     * Here order is an Int, not the Order model used by the navigation events above.
     */
    data class OpenLoyaltyProgramRegisterScreen(
        val program: LoyaltyProgramClientConfig,
        val campaignMultiplier: Double?,
        val order: Int
    ) : PaymentUiEvent

    /**
     * Extension payments carry a price breakdown instead of an Order, so they use this event
     * rather than NavToPayByCard.
     */
    data class ExtensionNavToPayByCard(val extensionBreakdown: ExtensionBreakdownResponse) : PaymentUiEvent
}
