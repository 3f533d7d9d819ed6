/*
 * Lays out the booking summary order list in a full-width column, followed by fixed spacing at the
 * bottom.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.bookings.BookingSummaryOrderList
import app.ui.components.BottomSpacer
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import app.payment.LoyaltyProgramProvider

@Composable
fun BookingSummaryListContent(fragment: BookingSummaryFragment, ordersState: State<List<LoyaltyProgramProvider>>) {
	Column(modifier = Modifier.fillMaxWidth()) {
		// apply brings the fragment's viewModel into scope so each order click goes to its
		// onOrderClick; reading ordersState.value here makes the list recompose whenever that
		// state changes.
		fragment.apply {
			BookingSummaryOrderList(
					false,
					ordersState.value,
					viewModel::onOrderClick,
					stringResource(id = R.string.earn_points),
			)
		}
		HeightSpacer(height = Dimens.x4)
		BottomSpacer()
	}
}
