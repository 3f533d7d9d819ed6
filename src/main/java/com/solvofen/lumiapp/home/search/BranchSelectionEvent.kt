/*
 * Sealed set of branch-selection UI events: finishing with a chosen branch, or raising the
 * different-city alert, whose selectedBranch the result listeners pick on confirmation.
 */
package com.solvofen.lumiapp.home.search

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Branch

sealed class BranchSelectionEvent : UiEvent {

    data class FinishSelection(
        val selectedBranch: Branch
    ) : BranchSelectionEvent()

    data class ShowDifferentCityAlert(
        val otherSelectedBranchId: Int,
        val selectedBranch: Branch
    ) : BranchSelectionEvent()
}
