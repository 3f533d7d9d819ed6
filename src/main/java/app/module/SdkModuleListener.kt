package app.module

import android.content.Context

/** A module of the SDK that sets its instances up when the app comes to the foreground (LifecycleManager). */
interface SdkModuleListener {
    fun initializeSdks(context: Context)
}
