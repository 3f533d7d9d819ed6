/*
 * Picks one view for the booking screen body from two observed states: a loading flag and a
 * UiResult holding the orders. The loading flag takes priority over the result. Otherwise a
 * failure shows a centred generic error, a success with no orders shows a centred prompt tied to
 * the book-now callback, and a non-empty list goes to BookingList with the badge flag, view model
 * and callbacks. Reading each State's value here makes this function recompose when that value
 * changes.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel

@Composable
fun MyBookingScreenContent(
    callbacks: MyBookingScreenCallbacks,
    viewModel: MyBookingViewModel,
    showLoading: State<Boolean>,
    uiResult: State<UiResult<List<Order>>>,
    showBadge: State<Boolean>,
    paddingValues: PaddingValues,
) {
    // The padding sits on the outer box, so every branch, including the centred ones, is placed
    // inside the given insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        if (showLoading.value) {
            LoadingIndicator()
            // Leaving the box lambda early skips the result branches, so only one spinner shows
            // while loading is true, whatever uiResult holds.
            return@Box
        }

        // Empty counts as still loading and shows the spinner; states other than Empty, Failure
        // and Success draw nothing inside the box.
        when (val result = uiResult.value) {
            is UiResult.Empty -> LoadingIndicator()
            is UiResult.Failure -> ErrorState(
                modifier = Modifier.align(Alignment.Center),
                title = stringResource(R.string.txt_error_generic_title),
                message = stringResource(R.string.txt_error_generic_body),
            )
            is UiResult.Success -> {
                // A Success whose data is null becomes an empty list, so it shows the empty-state
                // prompt instead of a blank screen.
                val orders = result.dataOrNull().orEmpty()
                if (orders.isEmpty()) {
                    EmptyBookingState(
                        modifier = Modifier.align(Alignment.Center),
                        onBookNowClick = callbacks.onBookNowClick,
                    )
                } else {
                    // The badge flag is passed as a plain Boolean read at this point.
                    BookingList(
                        orders = orders,
                        showBadge = showBadge.value,
                        viewModel = viewModel,
                        callbacks = callbacks,
                    )
                }
            }
            else -> Unit
        }
    }
}
