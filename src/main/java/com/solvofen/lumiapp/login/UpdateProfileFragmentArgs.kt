/*
 * Rebuilds the profile update screen's navigation arguments from a Bundle. The user is required
 * and must be non-null, or fromBundle throws. inLoginFunnel falls back to false when its key is
 * absent.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.User
import java.io.Serializable

data class UpdateProfileFragmentArgs(
    val user: User,
    val inLoginFunnel: Boolean,
    val requestCode: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateProfileFragmentArgs {
            // Sets the class loader so that the Bundle can unmarshal the app's User class when it
            // is read.
            bundle.setClassLoader(UpdateProfileFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("user")) {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // Runs before the user is read, so a User type that is neither Parcelable nor
            // Serializable fails with an explicit error.
            if (!Parcelable::class.java.isAssignableFrom(User::class.java) &&
                !Serializable::class.java.isAssignableFrom(User::class.java)
            ) {
                throw UnsupportedOperationException(
                    User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // The key was already confirmed present, so a null here means a null value was stored
            // explicitly, which is rejected.
            val user: User = bundle.get("user") as User?
                ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
            val inLoginFunnel: Boolean =
                if (bundle.containsKey("inLoginFunnel")) bundle.getBoolean("inLoginFunnel") else false
            val requestCode: String? =
                if (bundle.containsKey("requestCode")) bundle.getString("requestCode") else "null"

            return UpdateProfileFragmentArgs(
                user = user,
                inLoginFunnel = inLoginFunnel,
                requestCode = requestCode,
            )
        }
    }
}
