package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.ViewEffect

/**
 * Effects sent to the OTP verification screen.
 */
sealed class OtpEffect : ViewEffect {

    /**
     * Carries the verification error.
     */
    data class OtpVerificationFailed(val error: Throwable) : OtpEffect()

    data object DisableOtpFields : OtpEffect()

    /** The code fields take input again (the verification did not fail). */
    data object EnableOtpFields : OtpEffect()
}
