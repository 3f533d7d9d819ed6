/*
 * Callback that fills the calling_number string resource with the support number and hands the
 * formatted text to the activity's dialPhone.
 */
package com.solvofen.lumiapp.common.exts

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.solvofen.lumiapp.R

internal class ContactUsPhoneAction(private val activity: FragmentActivity,
                                  private val supportNumber:String) : () -> Unit {
    override fun invoke() {
         val message = activity.getString(R.string.calling_number, supportNumber)
         activity.dialPhone(message)
    }
}
