/*
 * Feeds every otp-request state into a UiResultCollector bound to this view model.
 */
package com.solvofen.lumiapp.home.partners.verify

private suspend fun VerifyWorkEmailViewModel.observeOtpRequest() {
    otpRequestState.collect(UiResultCollector(this))
}
