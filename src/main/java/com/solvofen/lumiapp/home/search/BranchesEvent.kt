/*
 * Sealed event hierarchy whose one subtype carries a selected Branch, so exhaustive when-matching
 * needs one case.
 */
package com.solvofen.lumiapp.home.search

import com.solvofen.lumiapp.data.models.Branch

sealed class BranchesEvent {
    data class BranchSelectedEvent(val branch: Branch) : BranchesEvent()
}
