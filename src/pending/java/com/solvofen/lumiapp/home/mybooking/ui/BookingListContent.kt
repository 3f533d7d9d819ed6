/*
 * Adds one lazy-list row per order, choosing a card by the order's status and binding that order
 * into each card's click callbacks.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel

fun LazyListScope.BookingListContent(
    items: List<Order>,
    viewModel: MyBookingViewModel,
    isEditable: Boolean,
    callbacks: MyBookingScreenCallbacks,
) {
    // Rows are keyed by order id, falling back to the list index when the id is null.
    items(
        count = items.size,
        key = { index -> items[index].id ?: index },
    ) { index ->
        val booking = items[index]

        // The first true flag wins, so upcoming beats current; an order with none of the three
        // flags shows no card.
        when {
            booking.isUpcoming -> UpcomingBookingCard(
                booking = booking,
                onClick = { callbacks.onBookingClick(booking) },
                onGetHelpClick = { callbacks.onGetHelpClick(booking) },
                onAddDocumentsClick = { callbacks.onAddDocumentsClick(booking) },
                onDirectionClick = { callbacks.onDirectionClick(booking) },
            )
            // isEditable only affects current cards, toggling their dots.
            booking.isCurrent -> CurrentBookingCard(
                booking = booking,
                onClick = { callbacks.onBookingClick(booking) },
                onExtendClick = { callbacks.onExtendBookingClick(booking) },
                showDots = isEditable,
            )
            booking.isCompleted -> CompletedBookingCard(
                booking = booking,
                onClick = { callbacks.onBookingClick(booking) },
                onRateExperienceClick = { callbacks.onRateExperienceClick(booking) },
            )
        }
    }
}
