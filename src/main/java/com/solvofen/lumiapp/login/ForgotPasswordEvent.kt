/*
 * Events for the forgot-password step: cancel, confirm, or a request carrying how to verify.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent

sealed class ForgotPasswordEvent : UiEvent {
    object Cancel : ForgotPasswordEvent()
    object Confirm : ForgotPasswordEvent()
    data class ForgotPassword(val verifyBy: VerifyBy) : ForgotPasswordEvent()
}
