/*
 * Builds the review form inside one layout node: title and description text, an outlined text
 * field bound to the shared feedback state, and a submit button. Keystrokes flow through a
 * remembered ReviewInputFeedbackChangeAction into that state. The remembered
 * ReviewInputSubmitAction reads the same state when clicked, so the state is the only link between
 * the field and the button. The node is created on first composition and reused after that.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.ButtonKt
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

internal class ReviewInputFieldsContent(
    private val feedbackText: MutableState<String>,
    private val onReviewSubmitted: (String) -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Masked flags of 0b0010 with skipping enabled leave the form as it is; changed = 10 masks
        // to 10, so the body runs.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val horizontalPadding = 16f
            val verticalPadding = 8f
            // The 16f and 8f values are reused below: 8f pads the title and description, and 16f
            // feeds the field modifier, so editing them moves more than the outer padding.
            val paddedModifier = PaddingKt.i(modifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val feedbackState = feedbackText
            val onSubmit = onReviewSubmitted
            // Vertical layout: title, description, feedback field and submit button
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.layout.e_2.c,
                androidx.compose.ui.b_2.a_2.l,
                composer
            )
            // The key hash and local map are captured before the node starts because both are
            // applied to it afterwards.
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val skippableContent: ComposableLambdaImpl = LayoutKt.c(paddedModifier)
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.e_2.a()
            }
            composer.startReusableNode()
            // A new node is built on first composition; later runs reuse the existing one.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only for a new node, or when it differs from the remembered one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                B.d_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            N0.d_2.v(0, skippableContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val title = h0.f_2.a(2131952885, composer)
            val titleWeight = androidx.compose.ui.text.font.t_2.r
            // The title passes 18 and the description passes 14 to m0.a_2.g, and only the title
            // also gets titleWeight.
            val titleSize = m0.a_2.g(18)
            TextKt.b(
                title,
                PaddingKt.f(modifier, verticalPadding),
                0L,
                titleSize,
                null,
                titleWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                131028
            )
            val description = h0.f_2.a(2131952148, composer)
            val descriptionSize = m0.a_2.g(14)
            TextKt.b(
                description,
                PaddingKt.f(modifier, verticalPadding),
                0L,
                descriptionSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3120,
                0,
                131060
            )
            val fieldModifier = androidx.compose.foundation.layout.E_2.e(
                PaddingKt.j(modifier, 0f, horizontalPadding, 0f, 0f, 13),
                130f
            )
            // Reading value here subscribes this scope to the state, so each keystroke written by
            // the change action recomposes the field with the new text.
            val value = feedbackState.value
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(feedbackState)
            var onValueChange = composer.rememberedValue()
            val empty = Composer.Empty
            // The change handler is rebuilt only for a different state object or an empty slot.
            // New text alone keeps the old handler, since the handler writes through the state.
            if (stateChanged || onValueChange == empty) {
                onValueChange = ReviewInputFeedbackChangeAction(feedbackState)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            OutlinedTextFieldKt.b(value, onValueChange as Function1<String, Unit>, fieldModifier, false, false, null, `ComposableSingletons$ReviewsDialogKt`.feedbackFieldLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0, 1048504)
            // The button gets a 24f padding argument, then a horizontal alignment element wrapping
            // buttonAlignment.
            val buttonPadding = PaddingKt.j(modifier, 0f, 24f, 0f, 0f, 13)
            val buttonAlignment = androidx.compose.ui.b_2.a_2.n
            val buttonModifier = buttonPadding.then(HorizontalAlignElement(buttonAlignment))
            composer.startReplaceableGroup(511388516)
            // The non-short-circuit or makes both changed calls run every time, which keeps their
            // slots aligned. Either a new callback or a new state object rebuilds the action.
            val submitChanged = composer.changed(onSubmit) or composer.changed(feedbackState)
            var submitAction = composer.rememberedValue()
            if (submitChanged || submitAction == empty) {
                submitAction = ReviewInputSubmitAction(onSubmit, feedbackState)
                composer.updateRememberedValue(submitAction)
            }
            composer.endReplaceableGroup()
            ButtonKt.c(
                submitAction as Function0<Unit>,
                buttonModifier,
                null,
                null,
                `ComposableSingletons$ReviewsDialogKt`.submitButtonContent,
                composer,
                805306368,
                508
            )
            B.d_2.x(composer)
        }
    }
}
