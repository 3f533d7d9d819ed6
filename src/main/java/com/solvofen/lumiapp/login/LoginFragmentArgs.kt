/*
 * Holds the arguments the login screen receives: the user, whether login uses a phone, and an
 * optional requestCode. fromBundle rebuilds them from a Bundle written with the same keys, such as
 * the one EmailRegisterToLoginAction produces. equals, hashCode and toString cover all three
 * values.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.User
import java.io.Serializable

class LoginFragmentArgs(
    val user: User,
    val loginWithPhone: Boolean,
    val requestCode: String?
    ) : NavArgs {
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + loginWithPhone.hashCode()
        result = 31 * result + (requestCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginFragmentArgs(user=$user, loginWithPhone=$loginWithPhone, requestCode=$requestCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoginFragmentArgs

        if (user != other.user) return false
        if (loginWithPhone != other.loginWithPhone) return false
        if (requestCode != other.requestCode) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel User, whose class
            // belongs to the app rather than the platform.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __user: User?
            if (!bundle.containsKey("user")) {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            } else {
                // The check runs against User's declared interfaces; the value is then read with
                // the generic get and a cast, whichever interface applies.
                if (!Parcelable::class.java.isAssignableFrom(User::class.java) && !Serializable::class.java.isAssignableFrom(User::class.java)) {
                    throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A missing key and a stored null are told apart: the first fails above and the
                // second below, both with IllegalArgumentException.
                __user = bundle["user"] as User?
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                } else {
                    val __loginWithPhone: Boolean
                    // loginWithPhone has no default, so a Bundle without it is rejected even when
                    // the user was read successfully.
                    if (bundle.containsKey("loginWithPhone")) {
                        __loginWithPhone = bundle.getBoolean("loginWithPhone")
                    } else {
                        throw IllegalArgumentException("Required argument \"loginWithPhone\" is missing and does not have an android:defaultValue")
                    }

                    val __requestCode: String?
                    if (bundle.containsKey("requestCode")) {
                        __requestCode = bundle.getString("requestCode")
                    } else {
                        __requestCode = null
                    }

                    return LoginFragmentArgs(__user, __loginWithPhone, __requestCode)
                }
            }
        }
    }
}
