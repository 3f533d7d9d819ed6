package com.solvofen.lumiapp.login

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** How one password rule shows on the register screen: its text colour and its status icon. */
data class PasswordCriteriaStyle(
    @param:ColorRes val color: Int,
    @param:DrawableRes val icon: Int
)
