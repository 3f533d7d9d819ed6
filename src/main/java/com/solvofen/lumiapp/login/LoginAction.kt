/*
 * Outcomes sent by the email login view model: go to login, idle, show an invalid-email message,
 * or verify by email.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.User

sealed class LoginAction : UiEvent {
    data class Login(val user: User) : LoginAction()
    object Idle : LoginAction()
    data class WrongEmailAddress(val message: String) : LoginAction()
    data class Verify(val verifyBy: VerifyBy.VerifyByEmail) : LoginAction()
}
