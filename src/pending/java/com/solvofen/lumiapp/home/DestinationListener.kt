package com.solvofen.lumiapp.home

import F1.F_2
import F1.Q_2
import com.solvofen.lumiapp.R

/**
 * Sets the selected tab when a tab's root graph is shown, and sets loadingState true only for
 * those four graphs, false for any other destination.
 */
class DestinationListener(private val activity: HomeActivity) : F_2.b_2 {
    override fun a(controller: F_2, destination: Q_2) {
        val viewModel = activity.getViewModel()
        val tabSelection = viewModel.tabSelection
        val loadingState = viewModel.loadingState
        val isRootDestination = when (destination.b.e) {
            R.id.home_graph -> {
                tabSelection.value = destination.b.e
                true
            }

            R.id.profile_graph -> {
                tabSelection.value = destination.b.e
                true
            }

            R.id.bookings_graph -> {
                tabSelection.value = destination.b.e
                true
            }

            R.id.more_graph -> {
                tabSelection.value = destination.b.e
                true
            }

            else -> false
        }

        loadingState.value = isRootDestination
    }
}
