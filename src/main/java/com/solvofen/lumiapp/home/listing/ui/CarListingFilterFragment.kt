/*
 * Shows a filter screen with two lists, car makes and car classes, each filled from a flow on a
 * view model shared through the bottom_nav_graph back stack entry. handleAction turns listing
 * events into navigation: a listing event pops the screen, first showing a snackbar if a filter is
 * active, and a back event asks for confirmation in an alert dialog. The system back button sends
 * the same back event. Each adapter is created and attached before its collector starts submitting
 * lists into it.
 */
package com.solvofen.lumiapp.home.listing.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ui.binding.LayoutAdapter
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.utils.attachAdapter
import com.solvofen.lumiapp.data.models.CarClass
import com.solvofen.lumiapp.data.models.CarMake
import app.databinding.CarListingBinding2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarListingFilterFragment : BaseFragment<CarListingBinding2, CarListingViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_car_listing_filter

    // Shared with the other screens of the car listing navigation graph
    override val viewModel: CarListingViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.bottom_nav_graph) })

    /**
     * Returns true once an event is consumed here and false for any other event, leaving it
     * unhandled by this screen.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return when (action) {
            is ListingEvent.NavigateToListing -> {
                if (action.isFilterActive) {
                    val message = getString(R.string.car_listing_filter_applied)
                    showSnackbar(message)
                }
                // Runs after the snackbar call, so the message is requested before this screen
                // leaves.
                findNavController().navigateUp()
                true
            }
            ListingEvent.NavigateBack -> {
                // This branch does not navigate itself; leaving happens only through the callback
                // passed to the dialog.
                requireActivity().showAlertDialog(
                    null,
                    getString(R.string.exit),
                    getString(R.string.car_listing_exit_message),
                    { findNavController().navigateUp() },
                    getString(R.string.ok),
                )
                true
            }
            else -> false
        }
    }

    /**
     * Assigned in onViewCreated, so reading either adapter earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var carMakeAdapter: LayoutAdapter<CarListingViewModel, CarMake>
    lateinit var carClassesAdapter: LayoutAdapter<CarListingViewModel, CarClass>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        carMakeAdapter = LayoutAdapter(viewModel, R.layout.car_listing_make_item)
        binding!!.carList.attachAdapter(carMakeAdapter)

        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts each time it is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carMakes.collect {
                    carMakeAdapter.submitList(it)
                }
            }
        }

        carClassesAdapter = LayoutAdapter(viewModel, R.layout.car_listing_suggestion_item)
        binding!!.suggestionList.attachAdapter(carClassesAdapter)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carClasses.collect {
                    carClassesAdapter.submitList(it)
                }
            }
        }

        // Bound to viewLifecycleOwner, so it is removed with the view; while registered, it
        // replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleAction(ListingEvent.NavigateBack)
        }
    }
}
