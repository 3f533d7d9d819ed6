/*
 * Mutable flags and a search keyword describing how a branch was chosen.
 */
package com.solvofen.lumiapp.common.analytics

data class BranchSelectedState(
    var cityClicked: Boolean = false,
    var nearMeClicked: Boolean = false,
    var searchKeyword: String = ""
)
