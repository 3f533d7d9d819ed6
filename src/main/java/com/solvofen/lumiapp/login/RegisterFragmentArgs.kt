/*
 * Rebuilds the register screen's arguments from the Bundle that
 * ActionLoginVerifyFragmentToRegisterFragment writes, requiring a non-null user and treating
 * requestCode as optional.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.User
import java.io.Serializable

data class RegisterFragmentArgs(
    val user: User,
    val requestCode: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // Lets the Bundle resolve the app's User class when it reads back a Parcelable or
            // Serializable value.
            bundle.setClassLoader(RegisterFragmentArgs::class.java.classLoader)
            val __user : User?
            if (bundle.containsKey("user")) {
                // Throws UnsupportedOperationException when User is neither Parcelable nor
                // Serializable; a missing key, or a present key holding null, throws
                // IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                        Serializable::class.java.isAssignableFrom(User::class.java)) {
                    __user = bundle.get("user") as User?
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have " +
                        "an android:defaultValue")
            }
            val __requestCode : String?
            if (bundle.containsKey("requestCode")) {
                __requestCode = bundle.getString("requestCode")
            } else {
                __requestCode = null
            }
            return RegisterFragmentArgs(__user, __requestCode)
        }
    }
}
