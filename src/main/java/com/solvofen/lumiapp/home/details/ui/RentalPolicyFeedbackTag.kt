package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.Composable
import app.ui.components.ChipButton
import com.solvofen.lumiapp.data.models.RentalPolicy

/** One policy chip of the feedback grid: filled while the policy is checked, a tap checks or unchecks it. */
@Composable
fun RentalPolicyFeedbackTag(policy: RentalPolicy, state: FeedbackState, onCheck: (RentalPolicy) -> Unit) {
    ChipButton(
        enabled = state.selected.contains(policy),
        onClick = { onCheck(policy) },
        text = policy.title.localized(),
    )
}
