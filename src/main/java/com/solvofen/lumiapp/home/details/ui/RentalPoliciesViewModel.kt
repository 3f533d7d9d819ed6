/*
 * Loads the rental policies into uiState when constructed, tracks which single policy is expanded,
 * and drives an optional feedback flow. The feedback step starts at NOTHING and only moves to
 * HELPFUL_SECTION when the flag is set and the stored timestamp is old enough. Checked policies
 * and typed text build up in feedbackState, and submitting sends them as one analytics event and
 * sets SUBMITTED.
 */
package com.solvofen.lumiapp.home.details.ui

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.meta.MetaApi
import com.solvofen.lumiapp.data.models.RentalPolicy
import flags.HuaweiBuild
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RentalPoliciesViewModel(
    context: Context,
    val metaRepo: MetaApi,
    val analytics: AnalyticsFlows,
    val generalPreferences: AppPreferences,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    val uiState = MutableStateFlow<UiResult<List<RentalPolicy>?>>(UiResult.Loading)
    /**
     * A null value means no policy is expanded, and otherwise it holds the expanded policy's id.
     */
    val selectedPolicy = MutableStateFlow<Int?>(null)
    /**
     * This is the same mutable instance, not a read-only view like the two flows below.
     */
    val selectedPolicyFlow = selectedPolicy

    val feedbackStep = MutableStateFlow<RentalPolicyFeedbackStep>(
        RentalPolicyFeedbackStep.NOTHING,
    )
    val feedbackStepFlow = feedbackStep.asStateFlow()

    val feedbackState = MutableStateFlow(FeedbackState("", hashSetOf()))
    val feedbackStateFlow = feedbackState.asStateFlow()

    init {
        execute(uiState, { metaRepo.fetchRentalPolicies() }, null)

        if (HuaweiBuild.showRentalFeedback) {
            val oldTimeStamp = generalPreferences.getSessionExpiry()
            val currentTimespan = System.currentTimeMillis()
            // The days are truncated, so a timestamp 61 days old gives 61 and shows the section,
            // while 59.9 days gives 59 and leaves NOTHING. A future timestamp gives a negative
            // value and also leaves NOTHING.
            val duration = TimeUnit.MILLISECONDS.toDays(currentTimespan - oldTimeStamp)

            // Offer the feedback section once 60 days have passed since the stored timestamp
            if (duration >= 60) {
                feedbackStep.value = RentalPolicyFeedbackStep.HELPFUL_SECTION
            }
        }
    }

    // Tapping the selected policy collapses it, tapping another one selects it
    fun onRentalPolicyClick(rentalPolicy: RentalPolicy) {
        val policyId = rentalPolicy.id
        val selected = selectedPolicy.value
        // If 3 is selected, tapping 5 logs the event and selects 5, and tapping 5 again clears the
        // selection without logging.
        if (selected == null || policyId != selected) {
            val policyName = rentalPolicy.title.en
            analytics.sendEvent(
                Event("rental_policy_tapped", hashMapOf("screen_name" to "car_details", "policy_name" to policyName))
            )
            selectedPolicy.value = rentalPolicy.id
        } else {
            selectedPolicy.value = null
        }
    }

    fun dismissRentalPolicy() {
        feedbackStep.value = RentalPolicyFeedbackStep.NOTHING
        // Clearing the shared flag means later instances created while it stays false skip the
        // 60-day check in init.
        HuaweiBuild.showRentalFeedback = false
    }

    fun onRentalFeedbackTextChange(text: String) {
        feedbackState.let { state ->
            state.value = state.value.copy(text = text)
        }
    }

    fun onRentalPolicyFeedbackCheck(policy: RentalPolicy) {
        feedbackState.let { stateFlow ->
            val selected = HashSet(stateFlow.value.selected)
            if (selected.contains(policy)) {
                selected.remove(policy)
            } else {
                selected.add(policy)
            }
            stateFlow.value = stateFlow.value.copy(selected = selected)
        }
    }

    /**
     * The state comes from the caller, and feedbackState is not cleared afterwards.
     */
    fun rentalFormFeedbackSubmitted(state: FeedbackState) {
        val comment = state.text
        val policies = state.selected.toList()
        val params = hashMapOf<String, Any>("screen_name" to "rental_policies", "comment" to comment)
        // Each English title becomes a key with the value 1, so duplicate titles collapse into one
        // key. For example, text "slow" with two checked policies, Fuel and Deposit, gives
        // screen_name, comment=slow, Fuel=1 and Deposit=1.
        policies.forEach { params[it.title.en] = 1 }
        analytics.sendEvent(Event("rental_policies_feedback_submitted", params))
        feedbackStep.value = RentalPolicyFeedbackStep.SUBMITTED
    }

    fun onRentalFeedbackModalDismissed() {
        // Unlike dismissRentalPolicy, this leaves the shared flag set, so a new instance can offer
        // the section again.
        feedbackStep.value = RentalPolicyFeedbackStep.NOTHING
    }
}
