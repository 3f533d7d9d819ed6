/*
 * Navigation directions to the driver info screen that always mark the target as a registration
 * flow and pass on an optional request code.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R

data class ActionRegisterLoginFragmentToDriverInfoFragment(
    val requestCode: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_registerLoginFragment_to_driverInfoFragment

    override val arguments: Bundle get() {
        val bundle : Bundle = Bundle()
        // The flag is a constant, not a property, so the data class equals compares requestCode
        // alone; hashCode adds only a fixed term, so a null requestCode hashes to 0 * 31 + 1231 =
        // 1231.
        bundle.putBoolean("isRegistrationFlow", true)
        bundle.putString("requestCode", this.requestCode)
        return bundle
    }

    override fun toString(): String {
        var returnValue = "ActionRegisterLoginFragmentToDriverInfoFragment("
        returnValue += "requestCode=" + requestCode
        returnValue += ", " + "isRegistrationFlow=" + true
        returnValue += ")"
        return returnValue
    }

    // isRegistrationFlow is always true and still takes part in the hash
    override fun hashCode(): Int = (requestCode?.hashCode() ?: 0) * 31 + true.hashCode()
}
