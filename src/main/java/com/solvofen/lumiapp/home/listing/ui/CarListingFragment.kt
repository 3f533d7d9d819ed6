/*
 * Hosts the car listing screen: a Compose view inside a data-bound layout renders CarListingScreen
 * against a view model shared across the bottom navigation graph. On creation it hands the search
 * criteria from the navigation arguments to that view model and starts the campaign and car-group
 * loads. When onboarding is unfinished, it also queues an effect that routes to onboarding. Events
 * and effects from the view model are turned into navigation or dialer calls, each handler
 * returning whether it consumed the input. Lifecycle callbacks drive a session handler: keys are
 * excluded on start, the handler is initialised and foregrounded on resume, and its state is
 * cleared on stop.
 */
package com.solvofen.lumiapp.home.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.common.exts.showFragmentError
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.dialPhone
import app.databinding.CarListingBindingBase
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.session.InAppReviewConstants
import app.session.SessionHandler
import app.ui.theme.ThemedContent

class CarListingFragment : BaseFragment<CarListingBindingBase, CarListingViewModel>() {
    override val layoutId = R.layout.car_listing
    /**
     * Scoped to the bottom_nav_graph back stack entry, so the instance is shared with other
     * destinations in that graph and outlives this fragment; getBackStackEntry throws if that
     * graph is not on the back stack.
     */
    override val viewModel: CarListingViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.bottom_nav_graph) })
    private val args by navArgs<CarListingFragmentArgs>()

    private val sessionHandler: SessionHandler = get()

    override fun handleAction(action: UiEvent): Boolean {
        return when (action) {
            ListingEvent.NavigateToHome -> {
                // Returns popBackStack's own result, so the event counts as handled only when an
                // entry was actually popped.
                findNavController().popBackStack()
            }

            ListingEvent.NavigateToSearch -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_carListingFragment_to_searchFragment))
                true
            }

            is ListingEvent.NavigateToDetails -> {
                findNavController().navigate(
                    CarDetailsActionArgs(
                        action.requestId,
                        action.data,
                        action.searchCriteria
                    )
                )
                true
            }

            is ListingEvent.OpenModelsSelectionSheet -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_carListingFragment_to_modelsSelectionBottomSheet))
                true
            }

            is ListingEvent.OpenDialApp -> {
                requireActivity().dialPhone(getString(R.string.general_filled_phone, "15555550100"))
                true
            }

            else -> false
        }
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        return when (effect) {
            // Sent by the onboarding check in onCreate.
            ListingEvent2.ListingEventDefault.INSTANCE -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_carListingFragment_to_onBoardingFragment))
                true
            }
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Save the selected search criteria in StateFlow
        viewModel.searchCriteria.value = args.searchCriteria

        // Load campaign info
        viewModel.loadCampaignInfo()

        // Saved searches are cleared along with the redirect, so a user who has not finished
        // onboarding starts with no earlier searches.
        if (viewModel.preferences.hasCompletedOnboarding().not()){
            viewModel.sendEffect(ListingEvent2.ListingEventDefault.INSTANCE)
            viewModel.preferences.clearSavedSearches()
        }

        // Fetch car groups for the current search criteria
        viewModel.fetchCarGroups(args.searchCriteria)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        (binding!! as CarListingBindingBase).listingCompose.apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed rather than
            // disposing it on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent(
                    false,
                    content = {
                        CarListingScreen(Modifier.fillMaxSize(), viewModel) { showFragmentError(it) }
                    }
                )
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Skipped while context is null; since this runs on every resume, initialise is called
        // again each time.
        context?.let {
            sessionHandler.initialise(it)
            sessionHandler.onForeground(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the excluded keys are in place before the handler is
        // initialised.
        sessionHandler.setExcludedKeys(InAppReviewConstants.excludedKeys)
    }

    override fun onStop() {
        super.onStop()
        sessionHandler.clearState()
    }
}
