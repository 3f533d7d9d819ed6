/*
 * Renders one chip per staggered-grid index by looking up the policy at that index, which must lie
 * within policies. The chip is marked selected when selection.selected contains that policy and
 * shows the policy's localized title. The click wrapper is remembered per callback and policy, so
 * recomposition reuses it until either changes.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solvofen.lumiapp.data.models.RentalPolicy
import app.ui.components.ChipButton

class RentalPolicyItemContent(
    val policies: List<RentalPolicy>,
    val selection: FeedbackState,
    val onPolicyClick: (RentalPolicy) -> Unit,
) : @Composable LazyStaggeredGridItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(items: LazyStaggeredGridItemScope, index: Int) {
        val item = policies[index]
        val isSelected = selection.selected.contains(item)
        val onPolicyClickWrapper = remember(onPolicyClick, item) {
            RentalPolicyCallback(onPolicyClick, item, 1)
        }

        ChipButton(
            selected = isSelected,
            onClick = onPolicyClickWrapper,
            text = item.title.localized(),
        )
    }
}
