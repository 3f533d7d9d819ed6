/*
 * Hosts the Compose branch-search screen and turns its view-model events into navigation and
 * fragment results. The view model is scoped to the page_branch_selection back-stack entry, so its
 * state lasts as long as that entry rather than this fragment's view. FinishSelection posts the
 * chosen branch under a result key picked by args.isPickUpSelection, then pops back to the
 * selection page. ShowDifferentCityAlert first registers a listener for the drop-off charges
 * result, then navigates with the pick-up and drop-off ids ordered by the same flag. onDestroyView
 * resets the shared search state.
 */
package com.solvofen.lumiapp.home.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.ui.UiResult
import app.databinding.ComposeBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent

class BranchSearchFragment : BaseFragment<ComposeBindingBase, BranchesViewModel>() {

    override val layoutId = R.layout.fragment_compose_base

    /**
     * Requires page_branch_selection to be on the back stack; getBackStackEntry throws if it is
     * not.
     */
    override val viewModel: BranchesViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.page_branch_selection) })

    /**
     * Returns true only for the two branch-selection events below; any other event returns false
     * so it stays unhandled here.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return when (action) {
            is BranchSelectionEvent.FinishSelection -> {
                val selectedBranch = action.selectedBranch
                setFragmentResult(
                    when {
                        args.isPickUpSelection -> "select_pickup_branch"
                        else -> "select_drop_off_branch"
                    },
                    bundleOf("selected_branch" to selectedBranch)
                )

                // With inclusive set to false, page_branch_selection stays on the stack as the
                // current destination and everything above it is removed.
                findNavController().popBackStack(R.id.page_branch_selection, false)
                true
            }

            is BranchSelectionEvent.ShowDifferentCityAlert -> {
                // Registered before navigating so the result from the next destination is caught;
                // a later registration with the same key replaces this listener.
                setFragmentResultListener(
                    "different_branch_drop_off_charges_key",
                    BranchSearchDifferentBranchListener(this, action)
                )

                // The selected branch fills whichever slot this search is for. For example, with
                // selected id 7 and other id 3, a pick-up search gives (7, 3) and a drop-off
                // search gives (3, 7).
                val (pickUpBranchId, dropOffBranchId) = when {
                    args.isPickUpSelection -> {
                        action.selectedBranch.id to action.otherSelectedBranchId
                    }

                    else -> {
                        action.otherSelectedBranchId to action.selectedBranch.id
                    }
                }

                navigate(BranchSearchToDropOffAction(pickUpBranchId, dropOffBranchId))
                true
            }

            else -> false
        }
    }

    /**
     * Resolved lazily from the fragment arguments the first time handleAction reads it.
     */
    val args by navArgs<BranchSearchFragmentArgs>()

    override fun onDestroyView() {
        // Clear the search state
        viewModel.apply {
            // Needed because the view model outlives this view; without the reset, reopening the
            // search would show the previous query and results.
            lastSearchQuery.value = ""
            branchesState.value = UiResult.Loading
            searchQuery.value = ""
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.mComposeView.apply {
            // Disposes the composition together with the fragment's view lifecycle, not the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent(false) {
                    BranchSearchScreenContent(this@BranchSearchFragment)(currentComposer, 0)
                }
            }
        }
    }
}
