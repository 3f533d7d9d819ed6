package com.solvofen.lumiapp.common.utils

import android.util.Log

class CrashReportingTree : timber.log.Timber.Tree()
{
    override fun isLoggable(tag: String?, priority: Int): Boolean
    {
        // True for INFO, WARN, ERROR and ASSERT; VERBOSE and DEBUG return false.
        return priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    {
        // When a throwable is present, the message is not forwarded in that branch.
        if (t != null)
        {
            // hands the throwable to the crash reporter
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t)
        }
        else
        {
            // hands the message and its elapsed time to the crash reporter
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
        }

    }
}
