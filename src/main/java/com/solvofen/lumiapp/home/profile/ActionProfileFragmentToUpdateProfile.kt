/*
 * Holds a User, a login-funnel flag and an optional request code for the update-profile
 * destination, and packs them into a new Bundle each time arguments is read. The user is stored as
 * Parcelable if User implements it, otherwise as Serializable; if User is neither, the getter
 * throws UnsupportedOperationException.
 */
package com.solvofen.lumiapp.home.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.User
import java.io.Serializable

data class ActionProfileFragmentToUpdateProfile(val user: User, val inLoginFunnel: Boolean, val requestCode: String? = null) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_updateProfile
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", user as Serializable)
            } else {
                throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("inLoginFunnel", inLoginFunnel)
            // A null requestCode is still written, so the key is always present in the Bundle.
            result.putString("requestCode", requestCode)
            return result
        }
}
