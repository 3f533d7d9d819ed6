/*
 * Shows a car delivery promo banner for the fragment's current order, driven by the view model's
 * order flow.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.PromoBanner
import com.solvofen.lumiapp.R

@Composable
fun BookingSummaryOrderContent(fragment: BookingSummaryFragment) {
	fragment.apply {
		// collectAsState recomposes this block on each new order; a null order, a null pickup
		// branch, or a carDelivery that is false or null shows no banner.
		val order = viewModel.orderFlow.collectAsState().value
		order?.let {
			if (it.pickupBranch?.carDelivery == true) {
				PromoBanner(
						Modifier.padding(top = 16.dp),
						getString(R.string.car_delivery),
						getString(R.string.car_delivery_summary, viewModel.remoteConfigsManager.staleCacheExpiry),
						false,
						true,
						getString(R.string.take_survey),
						viewModel::onCardClick,
						{

						},
				)
			}
		}
	}
}
