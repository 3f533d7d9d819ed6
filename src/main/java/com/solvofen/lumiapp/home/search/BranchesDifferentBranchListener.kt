/*
 * Same one-shot confirmation flow for BranchesFragment, differing only in passing false as
 * selectBranch's second argument.
 */
package com.solvofen.lumiapp.home.search

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import com.solvofen.lumiapp.common.base.UiEvent

internal class BranchesDifferentBranchListener(
    private val branchesFragment: BranchesFragment,
    private val uiEvent: UiEvent
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Bundle.getBoolean yields false when the key is absent, so a missing answer counts as a
        // decline and nothing is selected.
        val confirmChanges = bundle.getBoolean("is_confirm")
        if (confirmChanges) {
            val viewModel = branchesFragment.viewModel
            // The cast runs only after confirmation; a uiEvent of any other type throws
            // ClassCastException here.
            val event = uiEvent as BranchSelectionEvent.ShowDifferentCityAlert
            viewModel.selectBranch(event.selectedBranch, false)
        }
        branchesFragment.clearFragmentResultListener(
            "different_branch_drop_off_charges_key"
        )
    }
}
