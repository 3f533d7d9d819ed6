/*
 * Renders the enabled rental policies as one scrolling list of tappable rows and draws the
 * feedback modal above that list inside a shared Box. The screen keeps no state of its own. Which
 * policy is open, which feedback step shows and what the form holds all arrive as parameters, and
 * every tap or edit goes back out through a callback. The caller therefore owns every change.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.data.models.RentalPolicy
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * The rental policies: each enabled policy's title and subtitle, the tapped one ([selectedIndex] holds its id)
 * opened to its description. The "was this helpful" card shows while [feedbackStep] is HELPFUL_SECTION, and
 * the feedback form sheet over the list while it is MODAL_FORM.
 */
@Composable
fun RentalPoliciesScreen(
    rentalPolicies: List<RentalPolicy>,
    selectedIndex: Int?,
    onItemClick: (RentalPolicy) -> Unit,
    feedbackStep: RentalPolicyFeedbackStep,
    onBackPress: () -> Unit,
    onFeedbackStepSelected: (Boolean) -> Unit,
    feedbackStepState: FeedbackState,
    onFeedbackBottomSheetHidden: (RentalPolicy) -> Unit,
    onFeedbackBottomSheetTextChanged: (String) -> Unit,
    onFeedbackSubmitClicked: (FeedbackState) -> Unit,
    onFeedbackDialogDismissed: () -> Unit,
) {
    // Disabled policies are dropped here, and the modal below receives this filtered list rather
    // than rentalPolicies, so neither the rows nor the feedback form ever show a disabled policy.
    val policies = rentalPolicies.filter { it.enabled }
    Box(modifier = Modifier.fillMaxSize()) {
        // Only this inner column scrolls. The modal is a later sibling in the Box, so it is drawn
        // on top of the list and does not move with it.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            policies.forEach { policy ->
                Column(modifier = Modifier.fillMaxWidth().clickable { onItemClick(policy) }.padding(16.dp)) {
                    Text(text = policy.title.localized(), fontSize = 16.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
                    Text(text = policy.subtitle.localized(), fontSize = 14.sp, color = AppColors.textSecondary)
                    // selectedIndex is compared with the policy's id, not its position in the
                    // list. For example, 7 opens the policy whose id is 7 wherever it sits, and
                    // null opens none.
                    if (policy.id == selectedIndex) {
                        Text(text = policy.description.localized(), fontSize = 14.sp, color = AppColors.textPrimary, modifier = Modifier.padding(top = 8.dp))
                    }
                }
                Divider()
            }
            // The card comes after the last row's divider inside the scrolling column, so the user
            // reaches it only by scrolling to the end of the policies.
            if (feedbackStep == RentalPolicyFeedbackStep.HELPFUL_SECTION) {
                HelpfulFeedbackCard(Modifier.padding(16.dp), onBackPress, onFeedbackStepSelected)
            }
        }
        // The modal is composed on every pass whatever the step is. It receives feedbackStep and
        // the filtered policies together with the form state and callbacks.
        RentalPoliciesFeedbackModal(
            policies, feedbackStepState, onFeedbackBottomSheetTextChanged, onFeedbackBottomSheetHidden,
            feedbackStep, onFeedbackDialogDismissed, onFeedbackSubmitClicked,
        )
    }
}
