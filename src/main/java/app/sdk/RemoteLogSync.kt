package app.sdk

import android.content.Context
import app.config.SdkInstance
import app.logging.NotifierObserver

/** Sends what an instance's remote log holds (the buffer of the adapter the remote log manager added to its logger). */
class RemoteLogSync(private val sdkInstance: SdkInstance) {
    fun sync() {
        sdkInstance.logger.adapters.filterIsInstance<NotifierObserver>()
            .filter { it.buffer.logs.isNotEmpty() }
            .forEach { it.buffer.flush() }
    }
}

/** The instance's remote-log sync, as the app-open dispatch (`DispatchRunnable` kind 1) reaches it. */
@Suppress("UNUSED_PARAMETER")
fun SdkInstanceHelper.getSyncManager(context: Context, sdkInstance: SdkInstance): RemoteLogSync = RemoteLogSync(sdkInstance)
