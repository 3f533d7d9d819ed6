/*
 * Rows of a branch list: city rows and branch rows, each with a mutable, optional payload. Default
 * uiType values are layout resource ids, so one value names both row kind and layout.
 */
package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.R

sealed class BranchesUIItem(open val uiType: Int) {

    class CityUiItem(override val uiType: Int = UI_TYPE_CITY, var city: City? = null) :
        BranchesUIItem(uiType)

    class BranchUiItem(override val uiType: Int = UI_TYPE_BRANCH, var branch: Branch? = null) :
        BranchesUIItem(uiType)

    companion object {
        const val UI_TYPE_CITY = R.layout.city_list_item_view
        const val UI_TYPE_BRANCH = R.layout.branch_list_item_view
    }
}
