package com.solvofen.lumiapp.login

/** The phone number belongs to a customer: sign in with a password next ([Login]). */
typealias ExistingUserAction = Login

/** The phone number is new: verify it with a code next ([Verify]). */
typealias RegisterLoginAction = Verify
