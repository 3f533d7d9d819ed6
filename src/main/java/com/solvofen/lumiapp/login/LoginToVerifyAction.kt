/*
 * Describes the navigation step from the login screen to the verification screen. Unlike the
 * email-only action, it accepts any VerifyBy, so either email or phone verification can be passed
 * along with an optional requestCode.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import java.io.Serializable

class LoginToVerifyAction(
    val verifyBy: VerifyBy,
    val requestCode: String?
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.action_LoginFragment_to_LoginVerifyFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Since VerifyBy extends Parcelable, the value is stored with putParcelable under the
            // verifyBy key; the other branches are not reached with that declaration.
            if (Parcelable::class.java.isAssignableFrom(VerifyBy::class.java)) {
                result.putParcelable("verifyBy", this.verifyBy as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(VerifyBy::class.java)) {
                result.putSerializable("verifyBy", this.verifyBy as Serializable?)
            } else {
                throw UnsupportedOperationException(VerifyBy::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putString("requestCode", this.requestCode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToVerifyAction) return false

        if (verifyBy != other.verifyBy) return false
        if (requestCode != other.requestCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash and equals both use verifyBy, then requestCode. A null requestCode contributes 0,
        // so two actions with the same VerifyBy and null codes hash alike.
        var result = verifyBy.hashCode()
        result = 31 * result + (requestCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionLoginFragmentToLoginVerifyFragment(verifyBy=$verifyBy, requestCode=$requestCode)"
    }
}
