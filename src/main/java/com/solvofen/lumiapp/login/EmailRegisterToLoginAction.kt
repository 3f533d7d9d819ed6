/*
 * Describes the navigation step from the email register/login screen to the login screen. It packs
 * the user, a fixed loginWithPhone of false and the optional requestCode into the arguments
 * Bundle. Equality compares user and requestCode; the constant flag is mixed into the hash but
 * never compared, since it cannot differ between instances.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.User
import java.io.Serializable

class EmailRegisterToLoginAction(
    val user: User,
    val requestCode: String?
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.action_EmailRegisterLoginFragment_to_LoginFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Picks how to store user by checking at run time which interface the User class
            // implements. Parcelable wins if both apply, and if neither applies, reading arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            } else {
                throw UnsupportedOperationException("${User::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // This action always opens the login screen for email login
            result.putBoolean("loginWithPhone", false)
            // A null requestCode is still written, so the key is always present in the Bundle.
            result.putString("requestCode", this.requestCode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailRegisterToLoginAction) return false

        if (user != other.user) return false
        if (requestCode != other.requestCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + (requestCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionEmailRegisterLoginFragmentToLoginFragment(user=$user, loginWithPhone=false, requestCode=$requestCode)"
    }
}
