package com.solvofen.lumiapp.common.exts

import android.app.Activity

internal class ContactUsEmailAction(private val activity: Activity,
                                    private val supportEmail:String) : () -> Unit {
    override fun invoke() {
       // Only the recipient is supplied; the second argument is left empty.
       activity.sendEmail(supportEmail, "")
    }
}
