// Stands in for the engagement SDK's compiled app-close job (the callers name it l_2): the instance does
// its app-close work, which sends its pending reports.
package com.moengage.inapp.internal

import android.content.Context
import app.config.SdkInstance
import lifecycle.ApplicationLifecycleHandler

class l_2(private val context: Context, private val sdkInstance: SdkInstance) : Runnable {
    override fun run() = ApplicationLifecycleHandler(context, sdkInstance).onAppClose()
}
