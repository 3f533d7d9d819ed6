/*
 * One-shot fragment result callback for the different-branch alert: on confirmation it selects the
 * alert's branch through the fragment's view model with the flag true, then unregisters itself.
 */
package com.solvofen.lumiapp.home.search

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import com.solvofen.lumiapp.common.base.UiEvent

internal class BranchSearchDifferentBranchListener(
    private val branchSearchFragment: BranchSearchFragment,
    private val uiEvent: UiEvent
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val confirmChanges = bundle.getBoolean("is_confirm")
        if (confirmChanges) {
            val viewModel = branchSearchFragment.viewModel
            val event = uiEvent as BranchSelectionEvent.ShowDifferentCityAlert
            viewModel.selectBranch(event.selectedBranch, true)
        }
        // Cleared whether or not the user confirmed, so the callback handles a single result.
        branchSearchFragment.clearFragmentResultListener(
            "different_branch_drop_off_charges_key"
        )
    }
}
