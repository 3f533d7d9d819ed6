package com.solvofen.lumiapp.common.exts

import androidx.fragment.app.FragmentActivity

// The form the booking confirmation calls: the activity first.
fun sendEmail(activity: FragmentActivity, toEmail: String, subject: String, description: String) =
    activity.sendEmail(toEmail, subject, description)
