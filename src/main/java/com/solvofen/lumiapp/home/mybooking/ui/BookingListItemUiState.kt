/*
 * Holds everything one booking card displays; status is nullable, and BookingListItemContent then
 * skips the status label.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import com.solvofen.lumiapp.data.models.OrderLocalStatus

data class BookingListItemUiState(
    val status: OrderLocalStatus?,
    val reservationNumber: String,
    val carDetails: CarDetailsUiState,
    val locationDetails: LocationDetailsUiState,
    val actionButtons: ActionButtonsUiState
)
