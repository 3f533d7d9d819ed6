/*
 * Navigation directions from the register/login screen to the login screen. actionId picks the
 * graph action, and arguments packs the user, the phone-login flag and the optional request code
 * into a Bundle under fixed keys that the destination reads back.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.User
import java.io.Serializable

data class ActionRegisterLoginFragmentToLoginFragment(
    val user: User,
    val loginWithPhone: Boolean,
    val requestCode: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_registerLoginFragment_to_loginFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test runs on User's class at run time. Parcelable is tried before Serializable,
            // and a User that is neither makes reading arguments throw instead of producing a
            // Bundle.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("loginWithPhone", this.loginWithPhone)
            // A null request code is stored as a null value, so the key is still present in the
            // Bundle.
            result.putString("requestCode", this.requestCode)
            return result
        }
}
