/*
 * Describes the navigation step from the email register/login screen to the verification screen,
 * carrying an email-based VerifyBy and an optional requestCode. Its arguments Bundle, equality and
 * hash all use just these two values.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import java.io.Serializable

class EmailRegisterToVerifyAction(
    val verifyBy: VerifyBy.VerifyByEmail,
    val requestCode: String?
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.action_EmailRegisterLoginFragment_to_LoginVerifyFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // VerifyBy extends Parcelable, so this first branch is the one taken; the Serializable
            // and exception branches are reached only if that declaration changes.
            if (Parcelable::class.java.isAssignableFrom(VerifyBy::class.java)) {
                result.putParcelable("verifyBy", this.verifyBy as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(VerifyBy::class.java)) {
                result.putSerializable("verifyBy", this.verifyBy as Serializable?)
            } else {
                throw UnsupportedOperationException(VerifyBy::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // requestCode is written even when null, so the receiving side finds the key present
            // with a null value.
            result.putString("requestCode", this.requestCode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailRegisterToVerifyAction) return false

        if (verifyBy != other.verifyBy) return false
        if (requestCode != other.requestCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = verifyBy.hashCode()
        result = 31 * result + (requestCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionEmailRegisterLoginFragmentToLoginVerifyFragment(verifyBy=$verifyBy, requestCode=$requestCode)"
    }
}
