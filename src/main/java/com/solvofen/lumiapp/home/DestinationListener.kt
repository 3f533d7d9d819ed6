/*
 * Listens for navigation destination changes and mirrors them into the home activity's view model.
 * When the new destination's parent graph is one of the four tab graphs, that graph id becomes the
 * tab selection. Any other parent, or none, leaves the selection unchanged. In every case
 * loadingFlow receives whether the parent was a tab graph.
 */
package com.solvofen.lumiapp.home

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.solvofen.lumiapp.R

class DestinationListener(private val activity: HomeActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val viewModel = activity.viewModel
        val tabSelection = viewModel.tabSelection
        val loadingState = viewModel.loadingFlow
        val isRootDestination = when (destination.parent?.id) {
            R.id.home_graph -> {
                // The !! cannot throw here because this branch matched a non-null parent id.
                tabSelection.value = destination.parent!!.id
                true
            }

            R.id.profile_graph -> {
                tabSelection.value = destination.parent!!.id
                true
            }

            R.id.bookings_graph -> {
                tabSelection.value = destination.parent!!.id
                true
            }

            R.id.more_graph -> {
                tabSelection.value = destination.parent!!.id
                true
            }

            else -> false
        }

        loadingState.value = isRootDestination
    }
}
