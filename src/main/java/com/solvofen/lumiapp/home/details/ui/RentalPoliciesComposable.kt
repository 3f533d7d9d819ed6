/*
 * Renders the rental policies screen from the fragment's view model. It collects four state flows,
 * and once the policy list has loaded it passes the list, the selected index, the feedback step
 * and the feedback state to RentalPoliciesScreen, together with handlers bound to the view model
 * or fragment. Each handler is built inside its own replaceable group through composer.cache,
 * keyed on changedInstance of its receiver, so recompositions reuse the same function reference
 * until that instance changes. A failed result shows only LoadingIndicator, and any other state
 * emits an empty group.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.lambdas2.SwitchCallback
import androidx.compose.runtime.cache
import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.data.models.RentalPolicy

class RentalPoliciesComposable constructor(@JvmField val fragment: RentalPoliciesFragment) :
    Any() {

    @Composable operator fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low two bits of changed means no input changed, so when the composer
        // is also skipping, the whole body is skipped and the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = fragment
            // Each collectAsState subscription triggers recomposition when its flow emits, so the
            // body runs again on every emission from any of the four flows.
            val uiState = fragment.viewModel.uiState.collectAsState()
            val selectedPolicyFlow = fragment.viewModel.selectedPolicyFlow.collectAsState()
            val feedbackStepFlow = fragment.viewModel.feedbackStepFlow.collectAsState()
            val feedbackStateFlow = fragment.viewModel.feedbackStateFlow.collectAsState()

            // The failure check comes first, so a failed result never reaches the Success cast
            // below.
            when {
                uiState.value.isFailure -> {
                    // Each branch uses its own group key, so Compose can tell the branches apart
                    // and replace the subtree when the state moves from one branch to another.
                    composer.startReplaceableGroup(-137257976)

                    LoadingIndicator()
                    composer.endReplaceableGroup()
                }
                uiState.value is UiResult.Success<*> -> {
                    composer.startReplaceableGroup(-137129543)
                    // The element type is cast without a check, so a Success that holds other
                    // elements fails only when an element is read as a RentalPolicy.
                    val value = uiState.value as UiResult.Success<List<RentalPolicy>>
                    val list = value.data
                    val selectedIndex = selectedPolicyFlow.value

                    val itemClickModel = fragment.viewModel
                    composer.startReplaceableGroup(-1389890017)
                    // changedInstance compares the view model by identity, and while it is
                    // unchanged cache returns the stored reference, so RentalPoliciesScreen does
                    // not receive a new lambda on every pass.
                    val onItemClick = composer.cache(composer.changedInstance(itemClickModel)) {
                        itemClickModel::onRentalPolicyClick
                    }
                    composer.endReplaceableGroup()
                    val feedbackStep = feedbackStepFlow.value

                    val backPressModel = fragment.viewModel
                    composer.startReplaceableGroup(-1389885025)
                    val onBackPress = composer.cache(composer.changedInstance(backPressModel)) {
                        backPressModel::dismissRentalPolicy
                    }
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(-1389882085)
                    // This handler is keyed on the fragment rather than the view model, because it
                    // builds SwitchCallback from the fragment and 10, then forwards the Boolean to
                    // it.
                    val onFeedbackStepSelected = composer.cache(composer.changedInstance(fragment)) {
                        { isHelpful: Boolean ->
                            SwitchCallback(fragment, 10)(isHelpful) as Unit
                        }
                    }
                    composer.endReplaceableGroup()
                    val feedbackStepState = feedbackStateFlow.value

                    val sheetHiddenModel = fragment.viewModel
                    composer.startReplaceableGroup(-1389874682)
                    val onFeedbackBottomSheetHidden = composer.cache(composer.changedInstance(sheetHiddenModel)) {
                        sheetHiddenModel::onRentalPolicyFeedbackCheck
                    }
                    composer.endReplaceableGroup()

                    val textChangedModel = fragment.viewModel
                    composer.startReplaceableGroup(-1389871833)
                    val onFeedbackBottomSheetTextChanged = composer.cache(composer.changedInstance(textChangedModel)) {
                        textChangedModel::onRentalFeedbackTextChange
                    }
                    composer.endReplaceableGroup()

                    val submitModel = fragment.viewModel
                    composer.startReplaceableGroup(-1389868665)
                    val onFeedbackSubmitClicked = composer.cache(composer.changedInstance(submitModel)) {
                        submitModel::rentalFormFeedbackSubmitted
                    }
                    composer.endReplaceableGroup()

                    val dismissModel = fragment.viewModel
                    composer.startReplaceableGroup(-1389865686)
                    val onFeedbackDialogDismissed = composer.cache(composer.changedInstance(dismissModel)) {
                        dismissModel::onRentalFeedbackModalDismissed
                    }
                    composer.endReplaceableGroup()

                    RentalPoliciesScreen(
                        rentalPolicies = list,
                        selectedIndex = selectedIndex,
                        onItemClick = onItemClick,
                        feedbackStep = feedbackStep,
                        onBackPress = onBackPress,
                        onFeedbackStepSelected = onFeedbackStepSelected,
                        feedbackStepState = feedbackStepState,
                        onFeedbackBottomSheetHidden = onFeedbackBottomSheetHidden,
                        onFeedbackBottomSheetTextChanged = onFeedbackBottomSheetTextChanged,
                        onFeedbackSubmitClicked = onFeedbackSubmitClicked,
                        onFeedbackDialogDismissed = onFeedbackDialogDismissed,
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    // This branch opens and closes a group without drawing anything, which keeps
                    // the group structure parallel to the other branches.
                    composer.startReplaceableGroup(-136076287)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
