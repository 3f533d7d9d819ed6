/*
 * Compose entry point that the dialog's ComposeView calls; it runs RequestPushDialogLambda inside
 * ThemedContent and passes on the onboarding flag and the hosting dialog.
 */
package com.solvofen.lumiapp.home.pushnotification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.theme.ThemedContent

class RequestPushDialogBody(
    private val onBoarding: Boolean,
    private val dialog: RequestPushDialog
) {
    @Composable
    operator fun invoke() {
        ThemedContent(false) {
            RequestPushDialogLambda(onBoarding, dialog).invoke(currentComposer, 0)
        }
    }
}
