/*
 * UI event carrying a User, sent for an existing user without a token.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.User

data class Login(val user: User) : UiEvent
