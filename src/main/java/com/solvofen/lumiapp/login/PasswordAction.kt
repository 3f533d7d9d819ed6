/*
 * Defines the password screen's events: creating or updating a password for a user, and a text
 * change in a given view, flagged as deletion or not.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.User

sealed class PasswordAction : UiEvent{

    data class CreatePassword(val newUser : User) : PasswordAction()
    data class UpdatePassword(val existingUser: User) :
        PasswordAction()
    data class InputTextChanged(
        val isDelete: Boolean,
        val viewId: Int
    ) :
        PasswordAction()
}
