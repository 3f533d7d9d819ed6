/*
 * Wraps MyBookingScreen in padding taken from optional dimension resource ids. It also repacks the
 * separate tap callbacks into one MyBookingScreenCallbacks value, and the screen reads its data
 * from vm itself.
 */
package com.solvofen.lumiapp.home.mybooking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.payment.OrderRatingPair
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreen
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenCallbacks

/**
 * The my-bookings list inside the fragment's compose view, padded by the [vertical] and
 * [horizontal] dimension resources; each tap goes to its callback. [order] is the bookings state
 * the screen shows (it collects it from [vm]).
 */
@Composable
fun BookingContent(
    vm: MyBookingViewModel,
    order: UiResult<List<OrderRatingPair>>,
    vertical: Int?,
    horizontal: Int?,
    onSearchClick: () -> Unit,
    onConfirmationClick: (Order) -> Unit,
    onExtendBookingClick: (Order) -> Unit,
    onGetHelpClick: (Order) -> Unit,
    onAddDocumentsClick: (Order) -> Unit,
    onDirectionClick: (Order) -> Unit,
    onRateExperienceClick: (Order) -> Unit,
) {
    // A null id gives zero padding on that axis. A non-null id is resolved with dimensionResource,
    // so it must name a dimen resource or the lookup fails.
    Box(
        modifier = Modifier.padding(
            vertical = vertical?.let { dimensionResource(it) } ?: 0.dp,
            horizontal = horizontal?.let { dimensionResource(it) } ?: 0.dp,
        )
    ) {
        // The names change across this boundary: onConfirmationClick becomes the booking tap, and
        // onSearchClick becomes the book-now action.
        MyBookingScreen(
            vm,
            MyBookingScreenCallbacks(
                onBookingClick = onConfirmationClick,
                onExtendBookingClick = onExtendBookingClick,
                onGetHelpClick = onGetHelpClick,
                onAddDocumentsClick = onAddDocumentsClick,
                onDirectionClick = onDirectionClick,
                onRateExperienceClick = onRateExperienceClick,
                onBookNowClick = onSearchClick,
            )
        )
    }
}
