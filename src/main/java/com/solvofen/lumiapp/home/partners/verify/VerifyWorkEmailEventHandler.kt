/*
 * Maps screen actions onto the view model: resend asks for a new code, and verify checks the typed
 * code against the current token. Both are skipped while loading, and verify is also skipped when
 * no token data exists.
 */
package com.solvofen.lumiapp.home.partners.verify

/**
 * Event handler
 */
internal fun VerifyWorkEmailEventHandler(viewModel: VerifyWorkEmailViewModel): (VerificationAction) -> Unit = {
    // action handling
    when(it) {
        VerificationAction.ResendAction.INSTANCE -> viewModel.run {
            if (!isLoading.value) {
                generateOtp()
            }
        }
        VerificationAction.VerifyAction.INSTANCE -> viewModel.run {
            if (!isLoading.value) {
                val token = (viewModel.token.value.dataOrNull()) ?: return@run
                verifyOtp(token)
            }
        }
    }
}
