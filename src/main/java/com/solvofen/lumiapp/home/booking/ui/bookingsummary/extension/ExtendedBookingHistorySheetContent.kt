package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

/**
 * The extension history sheet's content: the order's extensions, its original booking details and
 * drop-off branch, read from the sheet's view model on every composition.
 */
@Composable
fun ExtendedBookingHistoryComposable(bottomSheet: ExtendedBookingHistoryBottomSheet) {
    val viewModel = bottomSheet.viewModel
    val history = viewModel.extensionHistory.collectAsState()
    val details = viewModel.originalBookingDetails.collectAsState()
    val branch = viewModel.dropOffBranch.collectAsState()
    ExtendedBookingHistory(history.value, details.value, branch.value)
}
