/*
 * Builds the checkout payment state: whether pay now and pay later are offered, which one is
 * preselected, and whether nothing is due. The companion builder derives this from the server's
 * option list. invoke feeds the builder an extension's amounts and then adds the current user's
 * unexpired saved cards. withSavedCards adds those same cards to a state built elsewhere.
 */
package com.solvofen.lumiapp.domain.usecase

import app.payment.PaymentMethod
import app.payment.PaymentOptionsState
import app.payment.SelectionState
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.PaymentOption
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import javax.inject.Inject

class PaymentSelectionUseCase @Inject constructor(
    private val userRepository: UserDataSource,
    remoteConfigsManager: RemoteConfigsManager,
) {
    /**
     * The payment options of an extension: its due amount is the price, its discount the saving;
     * nothing is to be paid when [isCashFree]. The customer's saved cards that have not expired are
     * offered to pay now, the first one chosen.
     */
    operator fun invoke(
        paymentOptions: List<PaymentOption>,
        transactionDetails: ExtensionBreakdownResponse,
        currency: String,
        isCashFree: Boolean,
    ): PaymentOptionsState = buildPaymentSelection(
        ArrayList(paymentOptions),
        { transactionDetails.dueAmount.toString() },
        { transactionDetails.discount },
        { transactionDetails.dueAmount.toString() },
        currency,
        isCashFree,
    ).let { state ->
        val payNow = state.payNow as? PaymentMethod.PayNow
        // A missing user or card list counts as no cards, and expired cards are dropped before any
        // is offered.
        val cards = userRepository.currentUser()?.cards.orEmpty().filterNot { it.expired }
        // Without a pay-now option or a usable card, the built state is returned unchanged. When
        // cash-free, the cards are still attached but the builder's NoSelection default is kept,
        // so nothing is preselected.
        if (payNow == null || cards.isEmpty()) state
        else state.copy(
            payNow = payNow.copy(savedCards = cards),
            defaultSelectionState = if (isCashFree) state.defaultSelectionState else SelectionState.CardSelected(cards.first()),
        )
    }

    /**
     * A booking's payment options with the customer's saved cards that have not expired offered to
     * pay now, the first one chosen (the options the booking's checkout loads otherwise list none).
     */
    fun withSavedCards(state: PaymentOptionsState): PaymentOptionsState {
        val payNow = state.payNow as? PaymentMethod.PayNow
        val cards = userRepository.currentUser()?.cards.orEmpty().filterNot { it.expired }
        // Unlike invoke, a zero-payment state receives no cards at all, not just no preselection.
        return if (payNow == null || cards.isEmpty() || state.zeroPayment) state
        else state.copy(payNow = payNow.copy(savedCards = cards), defaultSelectionState = SelectionState.CardSelected(cards.first()))
    }

    companion object {
        /**
         * Each supplier is called only if its option exists. Pay now comes from the first card
         * option and pay later from the first cash option; a missing one becomes NoneMethod.
         */
        fun buildPaymentSelection(
            options: ArrayList<PaymentOption>,
            instrumentTitle: () -> String?,
            lastFour: () -> Double,
            payLaterTitle: () -> String?,
            currency: String,
            paymentsNotAvailable: Boolean
        ): PaymentOptionsState {
            val payNowOption = options.find { it.isCard() }
            val payNow = if (payNowOption != null) {
                PaymentMethod.PayNow(
                    instrumentTitle().orEmpty(),
                    currency,
                    lastFour(),
                    emptyList()
                )
            } else {
                PaymentMethod.NoneMethod
            }

            val payLaterOption = options.find { it.isCash() }
            val payLater = if (payLaterOption != null) {
                PaymentMethod.PayLater(
                    payLaterTitle().orEmpty(),
                    currency,
                )
            } else {
                PaymentMethod.NoneMethod
            }

            var selectedMethod: SelectionState = SelectionState.NoSelection
            // When payments are unavailable, the default stays NoSelection. Otherwise card beats
            // cash: PayNow selects a card, PayLater alone gives AutoSelection, and neither leaves
            // NoSelection.
            if (!paymentsNotAvailable) {
                when {
                    payNow is PaymentMethod.PayNow -> {
                        selectedMethod = if (payNow.savedCards.isEmpty()) {
                            SelectionState.CardSelected(null)
                        } else {
                            SelectionState.CardSelected(payNow.savedCards.first())
                        }
                    }

                    payLater is PaymentMethod.PayLater -> {
                        selectedMethod = SelectionState.AutoSelection
                    }

                    else -> {}
                }
            }
            // zeroPayment mirrors paymentsNotAvailable, and withSavedCards checks it later.
            return PaymentOptionsState(
                payNow = payNow,
                payLater = payLater,
                defaultSelectionState = selectedMethod,
                zeroPayment = paymentsNotAvailable
            )
        }
    }
}
