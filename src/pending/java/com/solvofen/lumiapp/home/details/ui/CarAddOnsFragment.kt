/*
 * Shows the car add-ons list on a screen whose view model is shared through the booking
 * destination's back stack entry. On view creation it sets up the toolbar, back handling and the
 * recycler view. It then starts collecting addOnsResult into the adapter and seeds addOns from the
 * view model's extras. Actions and effects from the view model come in through handleAction and
 * handleEffect, which return true only when they consumed the event.
 */
package com.solvofen.lumiapp.home.details.ui

import adapter.AddOnsAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.ViewEvent
import com.solvofen.lumiapp.common.base.ViewState
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showAlert
import com.solvofen.lumiapp.common.exts.showToast
import com.solvofen.lumiapp.common.exts.toAddOnList
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.bindAdapter
import com.solvofen.lumiapp.data.models.CarAddOn
import databinding.FragmentCarAddOnsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarAddOnsFragment : BaseFragment() {
    
    override val layoutId: Int = R.layout.fragment_car_add_ons
    /**
     * The view model is scoped to the bookingFragment back stack entry, so fragments on that entry
     * share one instance. getBackStackEntry throws if bookingFragment is not on the back stack.
     */
    override val viewModel: CarDetailsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.bookingFragment) })
    /**
     * This is assigned in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addOnsAdapter: AddOnsAdapter<CarDetailsViewModel, CarAddOn>

    override fun handleAction(action: ViewState): Boolean {
        when (action) {

            CarDetailsAction.NavigateBack -> {
                findNavController().navigateUp()
                return true
            }

            is CarDetailsAction.ShowDialog -> {

                // Shows the title and message carried by the action, then reports the action as
                // consumed.
                showAlert(
                    activity = requireActivity(),
                    title = action.title,
                    message = action.message
                )
                return true
            }
        }
        // Actions that match neither case return false, so the caller can handle them.
        return false
    }

    override fun handleEffect(effect: ViewEvent): Boolean {
        when (effect) {

            // The toast text is a fixed generic error string, since this effect carries no
            // message.
            CarDetailsEffect.ShowToast -> {
                showToast(this, getString(R.string.text_something_went_wrong))
                return true
            }
        }
        // Unhandled effects are passed to the base handler, but this method still returns false
        // whatever super returns.
        super.handleEffect(effect)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentCarAddOnsBinding).apply {
            // Toolbar Title
            setupToolbar(
                fragment = this@CarAddOnsFragment,
                toolbar = toolbarLayout.toolbar,
                title = getString(R.string.text_car_add_ons)
            )

            // Back Pressed Callback
            requireActivity().onBackPressedDispatcher.addCallback(
                owner = viewLifecycleOwner,
                onBackPressedCallback = BackPressedCallback(this@CarAddOnsFragment)
            )

            // Car Add Ons Adapter Binding
            addOnsAdapter = AddOnsAdapter(viewModel, R.layout.item_add_on_counter)
            rvAddons.bindAdapter(addOnsAdapter)
            rvAddons.layoutManager = LinearLayoutManager(requireContext())

            // Add-Ons List
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the fragment's view is at least STARTED, and restarts from
                // the current flow each time it returns to STARTED.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.addOnsResult.collect {
                        // Results that are not successes are ignored, so the list keeps whatever
                        // was last submitted.
                        if (it is UiResult.SuccessResult) {
                            addOnsAdapter.submitList(it.data)
                        }
                    }
                }
            }

            // Set Add-Ons Data
            viewModel.addOns.value = viewModel.extras.value.toAddOnList()
        }
    }
}
