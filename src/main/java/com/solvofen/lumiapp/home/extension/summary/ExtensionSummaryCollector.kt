/*
 * Turns each result of the extension-summary flow into screen state on the view model it was built
 * for. Loading and Empty pass straight through. A failure is stored and also sent as an error
 * effect. A success is combined with the breakdown given at construction into the summary state.
 * The default card choice, the pay button text and a load analytics event then follow, in that
 * order.
 */
package com.solvofen.lumiapp.home.extension.summary

import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.UiResult2 as BaseEvent
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.home.booking.ui.payment.ButtonState
import summary.ExtensionDurationInfo
import state.ExtensionSummaryState
import summary.LoyaltyPointsRedemption as LoyaltyRedemption
import app.payment.PaymentOptionsState
import app.payment.SelectionState
import kotlinx.coroutines.flow.FlowCollector

class ExtensionSummaryCollector<T>(
    private val model: ExtensionSummaryViewModel,
    private val response: ExtensionBreakdownResponse
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to UiResult, so a flow that emits anything else throws
        // ClassCastException here; T exists only to fit FlowCollector.
        when (val state = value as UiResult<*>) {
            is UiResult.Failure -> {
                model.mutableState.value = state
                model.sendEffect(BaseEvent.Error(state.throwable))
            }

            is UiResult.Success -> {
                // The Triple holds, in order, the payment options, the loyalty redemption (null
                // when there is none) and the extension's duration.
                val (options, loyaltyEligibility, duration) = state.data as Triple<PaymentOptionsState, LoyaltyRedemption?, ExtensionDurationInfo>
                val newState = ExtensionSummaryState(
                    duration = duration,
                    breakdown = response,
                    paymentOptions = options,
                    loyaltyRedemption = loyaltyEligibility
                )
                model.mutableState.value = UiResult.Success(newState)
                // Seeds the card selection with the options' default, the same value the button
                // text below is chosen from.
                model.cardState.value = options.defaultSelectionState
                // Zero payment wins over any card. Otherwise a saved, non-null card gives the card
                // text, and anything else, including CardSelected(null) for a new card, gives the
                // cash text. Only the zero-payment case passes true.
                model.messageState.value = when {
                    options.zeroPayment -> {
                        val resources = LokaliseContextWrapper.wrap(model.getContext()).resources
                        ButtonState(
                            getString(resources, R.string.checkout_to_your_profile),
                            true
                        )
                    }

                    else -> {
                        val selectedOption = options.defaultSelectionState
                        if (selectedOption is SelectionState.CardSelected && selectedOption.selectedCard != null) {
                            val resources = LokaliseContextWrapper.wrap(model.getContext()).resources
                            ButtonState(
                                getString(resources, R.string.paybyCard),
                                false
                            )
                        } else {
                            val resources = LokaliseContextWrapper.wrap(model.getContext()).resources
                            ButtonState(
                                getString(resources, R.string.pay_by_cash),
                                false
                            )
                        }
                    }
                }
                // The event's prices come from the constructor's breakdown, the same object the
                // new state holds.
                val order = model.args.order
                model.tracker.sendEvent(
                    Event(
                        "payment_screen_loaded",
                        hashMapOf(
                            "car_name" to order.carGroup.carNameAnalytics(),
                            "car_group" to order.carGroup.code,
                            "currency" to response.currency,
                            "total_price" to response.dueAmount
                        )
                    )
                )
            }

            // Loading and Empty are objects, matched by equality and forwarded unchanged.
            UiResult.Loading -> model.mutableState.value = UiResult.Loading
            UiResult.Empty -> model.mutableState.value = UiResult.Empty
        }
    }
}
