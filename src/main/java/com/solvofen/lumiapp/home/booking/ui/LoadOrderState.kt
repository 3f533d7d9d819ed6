/*
 * Loads a booking's details and its reward details at the same time for the booking confirmation
 * screen. It publishes both, plus the flight code, into the view model's state holders. When the
 * screen was opened from the booking flow, it also sends one "booking_successful" analytics event.
 * It is a suspend extension on CoroutineScope, so the two repository calls run as sibling async
 * children and the function resumes only after both have finished.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.lifecycle.viewModelScope
import app.network.toUiResult
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.exts.formatWithPattern
import com.solvofen.lumiapp.common.ui.UiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadOrderState(
    viewModel: BookingConfirmationViewModel,
    referenceNo: String
) {
    // Resetting to Empty first means observers stop showing a previous result while the new
    // requests run.
    viewModel.orderState.value = UiResult.Empty
    val orderState = async {
        viewModel.bookingRepository.getBookingDetails(referenceNo).toUiResult()
    }
    val loyaltyProgramSummaryState = async {
        viewModel.bookingRepository.getRewardDetails(referenceNo).toUiResult()
    }
    // Both results are awaited before any state is written, so the order, the reward details and
    // the flight code are published together.
    val orderResult = orderState.await()
    val loyaltyProgramSummaryResult = loyaltyProgramSummaryState.await()
    // A failed reward request becomes null here rather than an error. The order result, failures
    // included, is what the screen receives as its state.
    val rewardDetails = loyaltyProgramSummaryResult.dataOrNull()
    viewModel.orderState.value = orderResult
    viewModel.loyaltyProgramSummaryState.value = rewardDetails
    // Stays null whenever the order result carries no data.
    viewModel.flightCode.value = orderResult.dataOrNull()?.flightNo

    // Analytics are sent only when the screen was opened from the booking flow
    if (viewModel.sourceFlow.value == BookingConfirmationSource.Booking) {
        // Any order result other than Success sends no event.
        if (orderResult is UiResult.Success) {
            val booking = orderResult.data
            // Launched in viewModelScope, so this function returns without waiting for the event
            viewModel.viewModelScope.launch {
                // The provider string sets the partner flags. For example, "QITAF" makes qitaf and
                // rewards_earned true and reward_partner "QITAF". With no reward details, all four
                // partner flags and rewards_earned are false and reward_partner is empty.
                val provider = rewardDetails?.provider
                viewModel.analytics.sendEvent(
                    Event(
                        "booking_successful",
                        hashMapOf(
                            "screen_name" to "booking_confirmation",
                            "pickup_branch_name" to booking.pickupBranch.name.en,
                            "pickup_branch_id" to booking.pickupBranch.id,
                            "pickup_date_time" to booking.getPickUpDate(),
                            "pickup_time" to booking.getPickUpDate().formatWithPattern("HH:mm:ss").orEmpty(),
                            "dropoff_date_time" to booking.getDropOffDate(),
                            "dropoff_time" to booking.getDropOffDate().formatWithPattern("HH:mm:ss").orEmpty(),
                            "dropoff_branch_name" to booking.dropOffBranch.name.en,
                            "dropoff_branch_different" to booking.isDropOfToDifferentBranch,
                            "car_name" to booking.carGroup.carNameAnalytics(),
                            "car_group" to booking.carGroup.code,
                            "reservation_number" to booking.displayId.orEmpty(),
                            "paid" to booking.isPaid,
                            "total_price" to booking.bookingPrice.totalPrice.toDouble(),
                            "discount" to (booking.bookingPrice.discount.toDouble() > 0.0),
                            "qitaf" to (provider == "QITAF"),
                            "alfursan" to (provider == "ALFURSAN"),
                            "mokafaa" to (provider == "MOKAFAA"),
                            "walaone" to (provider == "WALAONE"),
                            "payment_type" to (booking.paymentType?.name.orEmpty()),
                            "rental_duration" to booking.rentalDuration(),
                            "rewards_earned" to (provider != null),
                            "reward_partner" to (provider.orEmpty()),
                            "transaction_id" to booking.displayId.orEmpty(),
                            "currency" to booking.currency,
                            "booking_type" to if (booking.pickupBranch.carDelivery) "delivery" else "pickup"
                        )
                    )
                )
            }
        }
    }
}
