/*
 * Says where a verification code goes, email or phone, and whether it is for a forgotten password.
 * Both cases are Parcelable so they can travel in navigation Bundles.
 */
package com.solvofen.lumiapp.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class VerifyBy(val forgotPassword: Boolean) : Parcelable {
    @Parcelize
    data class VerifyByEmail(
        val email: String, private val isForgotPassword: Boolean = false
    ) : VerifyBy(isForgotPassword)

    @Parcelize
    data class VerifyByPhone(
        val fullNumber: FullNumber, private val isForgotPassword: Boolean = false
    ) : VerifyBy(isForgotPassword)
}
