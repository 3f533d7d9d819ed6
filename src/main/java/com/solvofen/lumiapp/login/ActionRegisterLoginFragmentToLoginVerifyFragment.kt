/*
 * Navigation directions to the verification screen, carrying a phone-based VerifyBy and an
 * optional request code in the arguments Bundle.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import java.io.Serializable

data class ActionRegisterLoginFragmentToLoginVerifyFragment(
    val verifyBy: VerifyBy.VerifyByPhone,
    val requestCode: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_registerLoginFragment_to_loginVerifyFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test uses the VerifyBy base class, not the phone subtype. The Parcelable branch
            // passes the value without a cast because its type is already Parcelable, the
            // Serializable branch casts it, and a class that is neither throws.
            if (Parcelable::class.java.isAssignableFrom(VerifyBy::class.java)) {
                result.putParcelable("verifyBy", this.verifyBy)
            } else if (Serializable::class.java.isAssignableFrom(VerifyBy::class.java)) {
                result.putSerializable("verifyBy", this.verifyBy as Serializable)
            } else {
                throw UnsupportedOperationException(VerifyBy::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("requestCode", this.requestCode)
            return result
        }
}
