/*
 * Navigation directions to the privacy-policy web screen, passing a start URL and a title. stopUrl
 * is not a constructor field and is fixed as null in arguments, toString and hashCode.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R

data class ActionRegisterLoginToPrivacyPolicyWebRedirection(
    val startUrl: String,
    val title: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_registerLogin_to_privacyPolicyWebRedirection

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("startUrl", this.startUrl)
            // stopUrl is written as an explicit null so the key exists in the Bundle even though
            // no caller supplies it.
            result.putString("stopUrl", null)
            result.putString("title", this.title)
            return result
        }

    override fun toString(): String =
        "ActionRegisterLoginToPrivacyPolicyWebRedirection(startUrl=$startUrl, stopUrl=null, title=$title)"

    // stopUrl is always null and adds 0 between the two hashed fields
    override fun hashCode(): Int = startUrl.hashCode() * 961 + title.hashCode()

}
