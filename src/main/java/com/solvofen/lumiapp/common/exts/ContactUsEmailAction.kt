/*
 * Callback that calls sendEmailWithAppVersion on the activity with the stored support address and
 * an empty second argument.
 */
package com.solvofen.lumiapp.common.exts

import android.app.Activity
import androidx.fragment.app.FragmentActivity

internal class ContactUsEmailAction(private val activity: FragmentActivity,
                                    private val supportEmail:String) : () -> Unit {
    override fun invoke() {
       activity.sendEmailWithAppVersion(supportEmail, "")
    }
}
