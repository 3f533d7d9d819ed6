/*
 * UI event carrying a User, sent when the signed-in user is new.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.User

data class UpdateProfile(
    val user: User
) : UiEvent
