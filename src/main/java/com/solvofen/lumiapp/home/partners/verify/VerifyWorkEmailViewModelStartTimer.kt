package com.solvofen.lumiapp.home.partners.verify

import kotlinx.coroutines.delay

// Counts the resend timer down from 30 to 0, one step per second.
internal suspend fun VerifyWorkEmailViewModel.runResendTimer() {
    // The loop covers 31 values. Zero is reached after 30 seconds, followed by one more delay
    // before returning.
    for (i in 30 downTo 0) {
        countdownState.value = i
        delay(1000)
    }
}
