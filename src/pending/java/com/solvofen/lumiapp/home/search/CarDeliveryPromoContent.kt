/*
 * Draws the car-delivery promo banner on the search fragment while the view model marks it
 * visible. The banner text comes from the fragment's string resources, with the configured promo
 * value formatted into the description. The dismiss and "find more" actions go back to view-model
 * methods.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.R
import app.ui.components.PromoBanner

class CarDeliveryPromoContent(val searchFragment: SearchFragment) {
    @Composable
    operator fun invoke() {
        val fragment = searchFragment
        // collectAsState subscribes this composable to the visibility flow. Every new value
        // recomposes it, so the banner appears or disappears with no other call.
        val visible by fragment.viewModel.carDeliveryPromoVisible.collectAsState()
        // When the flag is false, nothing is composed, and the config lookup and string formatting
        // below are skipped.
        if (visible) {
            PromoBanner.show(
                title = fragment.getString(R.string.lbl_car_delivery),
                description = fragment.getString(
                    R.string.lbl_car_delivery_promo_b,
                    fragment.viewModel.appConfig.settings.carDeliveryPromoValue()
                ),
                modifier = Modifier.padding(16.dp),
                isDismissable = true,
                findMoreVisibility = true,
                findMoreText = fragment.getString(R.string.findMore),
                onDismissClick = remember(fragment.viewModel) {
                    // remember keyed on the view model keeps the same bound reference across
                    // recompositions, and builds a new one only when the view-model instance
                    // changes.
                    fragment.viewModel::onCarDeliveryPromoDismiss
                },
                onFindMoreClick = remember(fragment.viewModel) {
                    // Keyed the same way as the dismiss handler, so both callbacks stay stable for
                    // PromoBanner for as long as the view model stays the same.
                    fragment.viewModel::onCarDeliveryFindMoreClick
                },
            )
        }
    }
}
