package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.User

/** The phone number belongs to a customer: sign in with a password next. */
data class ExistingUserAction(val user: User) : UiEvent

/** The phone number is new: verify it with a code next. */
data class RegisterLoginAction(val verifyBy: VerifyBy) : UiEvent
