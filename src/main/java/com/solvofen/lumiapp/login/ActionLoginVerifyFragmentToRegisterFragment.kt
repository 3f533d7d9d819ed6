/*
 * Navigation directions to the register screen that pack a User and an optional request code into
 * a new Bundle on each read, under the keys that RegisterFragmentArgs.fromBundle reads back.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.User
import java.io.Serializable

data class ActionLoginVerifyFragmentToRegisterFragment(
    val user: User,
    val requestCode: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_loginVerifyFragment_to_registerFragment

    override val arguments: Bundle get() {
        val bundle : Bundle = Bundle()
        // User goes in as Parcelable when it implements it, otherwise as Serializable; for any
        // other type every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            bundle.putParcelable("user", user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            bundle.putSerializable("user", user as Serializable)
        } else {
            throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("requestCode", this.requestCode)
        return bundle
    }
}
