/*
 * Rebuilds the login verification screen's arguments from a Bundle, requiring a non-null verifyBy
 * and treating requestCode as optional.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoginVerifyFragmentArgs(
    val verifyBy: VerifyBy,
    val requestCode: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginVerifyFragmentArgs {
            // Sets the class loader so that Parcelable or Serializable values of app classes can
            // be read back.
            bundle.setClassLoader(LoginVerifyFragmentArgs::class.java.classLoader)
            val __verifyBy : VerifyBy?
            if (bundle.containsKey("verifyBy")) {
                // Throws UnsupportedOperationException when VerifyBy is neither Parcelable nor
                // Serializable; a missing key, or a present key holding null, throws
                // IllegalArgumentException instead.
                if (Parcelable::class.java.isAssignableFrom(VerifyBy::class.java) ||
                        Serializable::class.java.isAssignableFrom(VerifyBy::class.java)) {
                    __verifyBy = bundle.get("verifyBy") as VerifyBy?
                } else {
                    throw UnsupportedOperationException(VerifyBy::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__verifyBy == null) {
                    throw IllegalArgumentException("Argument \"verifyBy\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verifyBy\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __requestCode : String?
            if (bundle.containsKey("requestCode")) {
                __requestCode = bundle.getString("requestCode")
            } else {
                __requestCode = null
            }
            return LoginVerifyFragmentArgs(__verifyBy, __requestCode)
        }
    }
}
