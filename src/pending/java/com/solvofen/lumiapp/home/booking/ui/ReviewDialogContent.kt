/*
 * Composes the review prompt's two feedback buttons inside one layout node, and wires both to the
 * same Boolean callback. The dismiss action reports false and the confirm action reports true.
 * Each action is remembered in its own group and rebuilt only when the callback object changes, so
 * the buttons keep stable click handlers. Remembered slots are read back by position, so the two
 * groups must stay in this order.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.ButtonKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

internal class ReviewDialogContent(private val onReviewFeedback: (Boolean) -> Unit, private val dirty: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 0b0010 and the composer allows skipping. For
        // changed = 6, 6 and 0b1011 gives 2, so it skips. For changed = 3 the result is 3, so the
        // body runs.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.E_2.c(PaddingKt.h(Modifier, 16f, 0f, 2), 1f)
            val horizontalArrangement = androidx.compose.foundation.layout.e_2.b
            val onFeedback = onReviewFeedback
            // Horizontal layout holding the two feedback buttons
            composer.startReplaceableGroup(693286680)
            val measurePolicy = androidx.compose.foundation.layout.A_2.a(
                horizontalArrangement,
                androidx.compose.ui.b_2.a_2.i,
                composer
            )
            // The key hash and the local map are read before the node starts, so they can be
            // applied to it below.
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val skippableContent: ComposableLambdaImpl = LayoutKt.c(modifier)
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.e_2.a()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the constructor; on later ones the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is pushed only when the node is new or differs from the remembered value,
            // which avoids a write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                B.d_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            N0.d_2.v(0, skippableContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            composer.startReplaceableGroup(1157296644)
            val dismissChanged = composer.changed(onFeedback)
            var dismissAction = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that was never written, so the first composition always
            // builds the action. After that it is rebuilt only if onFeedback is a different
            // object.
            if (dismissChanged || dismissAction == empty) {
                dismissAction = ReviewDialogDismissAction(onFeedback)
                composer.updateRememberedValue(dismissAction)
            }
            composer.endReplaceableGroup()
            ButtonKt.c(
                dismissAction as Function0<Unit>,
                null,
                null,
                null,
                `ComposableSingletons$ReviewsDialogKt`.negativeButtonContent,
                composer,
                805306368,
                510
            )
            composer.startReplaceableGroup(1157296644)
            val confirmChanged = composer.changed(onFeedback)
            var confirmAction = composer.rememberedValue()
            if (confirmChanged || confirmAction == empty) {
                confirmAction = ReviewDialogConfirmAction(onFeedback)
                composer.updateRememberedValue(confirmAction)
            }
            composer.endReplaceableGroup()
            ButtonKt.c(
                confirmAction as Function0<Unit>,
                null,
                null,
                null,
                `ComposableSingletons$ReviewsDialogKt`.positiveButtonContent,
                composer,
                805306368,
                510
            )
            B.d_2.x(composer)
        }
    }
}
