/*
 * Loads a car group's initial add-on data and stores it in the view model. It then resets the
 * pending insurance and the selected add-ons from that data, and launches the selection-change
 * listener. Both resets happen before the listener is launched.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarAddOn
import kotlinx.coroutines.launch

internal suspend fun CarDetailsViewModel.setupCarGroup(carGroupId: Long) {
    val addonsState =
        carDetailsUiResponse.fetchInitialResponse(carGroupId, args.requestId).also {
            addonsStateHolder.value = it
        }

    // Reset previous pendingAddonState to default insurance
    val insurances = addonsState.insurance
    // Only a Success resets the insurance: to the first entry, or to null when the list is empty.
    // Any other result keeps the previous value.
    when {
        insurances is UiResult.Success -> {
            pendingAddonState.value = insurances.data.firstOrNull()?.insurance
        }
    }

    val addons = addonsState.addons
    when {
        addons is UiResult.Success -> {
            val state = addons.data
            val selected = HashSet<CarAddOn>()
            // Preselect the recommended add-on when it is free of charge
            if (defaultAddonsSelector.remoteConfigsManager.featureFlags.unlimitedKmDefaultSelectionEnabled) {
                val addOn = state.mileageAddons.unlimitedKm
                // The unlimited-km add-on is preselected only when the flag is on and its price
                // converts to exactly 0.0.
                if (addOn != null && addOn.price.toDouble() == 0.0) {
                    selected.add(addOn)

                }
            }
            // Every Success replaces the whole selection, so add-ons chosen earlier are dropped.
            selectedItems.value = selected
        }
    }

    // Launching in viewModelScope lets setupCarGroup return without waiting for the listener,
    // which runs until that scope is cancelled.
    viewModelScope.launch { setupOnChangeSelections(carGroupId) }
}
