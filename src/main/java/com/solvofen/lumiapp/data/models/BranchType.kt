/*
 * Links each kind of branch to the drawable resource used as its icon.
 */
package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.R

enum class BranchType(val iconRes: Int) {
    AIRPORT(R.drawable.ic_airport_branch),
    HEAD_OFFICE(R.drawable.ic_head_office)

}
