/*
 * Shows the branch picker and passes the picked branch back to the home screen. The view model is
 * scoped to the home destination's back-stack entry, so its search state is shared with home and
 * outlives this fragment. onCreate sets the mode and starts the first search and the recent-branch
 * load, and onViewCreated hosts the Compose screen. Events from the view model come back through
 * handleAction, which answers with a fragment result or opens the drop-off charges sheet.
 */
package com.solvofen.lumiapp.home.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lambdas.ActionDispatcher
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.location.LocationFragmentHolder
import com.solvofen.lumiapp.common.location.LocationObserver
import app.databinding.ComposeOnlyBindingBase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition
import app.ui.theme.ThemedContent

class BranchesFragment :
    BaseFragment<ComposeOnlyBindingBase, BranchesViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_branches

    override val viewModel: BranchesViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.homeFragment) })
    val args: BranchesFragmentArgs by navArgs()

    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            is BranchSelectionEvent.FinishSelection -> {
                val selectedBranch = action.selectedBranch
                // The result key depends on which end is being picked, so home can tell a pickup
                // choice from a drop-off choice; the branch travels under "selected_branch".
                setFragmentResult(
                    if (args.isPickUpSelection) "select_pickup_branch" else "select_drop_off_branch",
                    bundleOf("selected_branch" to selectedBranch)
                )
                // Pops back to home but keeps it (inclusive false), removing this screen and
                // anything above it.
                findNavController().popBackStack(R.id.homeFragment, false)
                return true
            }

            is BranchSelectionEvent.ShowDifferentCityAlert -> {
                // Registered before navigating, so the sheet's result under this key reaches a
                // listener holding the pending event.
                setFragmentResultListener(
                    "different_branch_drop_off_charges_key",
                    BranchesDifferentBranchListener(this, action)
                )
                // Always orders the ids as pickup, then drop-off: picking pickup 9 with drop-off 7
                // gives (9, 7), and picking drop-off 9 with pickup 7 gives (7, 9).
                val (pickupId, dropOffId) = if (args.isPickUpSelection) {
                    action.selectedBranch.id to action.otherSelectedBranchId
                } else {
                    action.otherSelectedBranchId to action.selectedBranch.id
                }
                navigate(ActionToBranchDropOffChargesSheet(pickupId, dropOffId))
                return true
            }
        }

        return false
    }

    val locationHelper: LocationFragmentHolder by inject(
        parameters = ActionDispatcher(this, 28) as ParametersDefinition
    )

    val locationObserver = LocationObserver(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any search starts, since grouping keeps only branches whose delivery flag
        // matches this mode.
        viewModel.isDelivery = args.isCarDelivery

        // Empty query and no location: the result lands in nearbyBranchesState, grouped by city
        // and sorted by city position.
        viewModel.searchBranches(search = "", location = null, stateFlow = viewModel.nearbyBranchesState)

        // Launched in the view model's scope, so the load is not cancelled when this fragment is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.readRecentSearches()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ComposeOnlyBindingBase).mComposeView.apply {
            // Ties the composition to the view's lifecycle, which can end before the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent {
                    BranchesScreenContent(this@BranchesFragment)(currentComposer, 0)
                }
            }
        }
    }
}
