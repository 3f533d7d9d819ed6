/*
 * Turns the process's start and stop into APP_OPEN and APP_CLOSE jobs on the instance's task
 * handler, which runs the handler's work. LifecycleManager.initialize adds it to the process
 * lifecycle.
 */
package lifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.config.SdkInstance
import app.jobqueue.Job

/**
 * Follows the app process for one SDK instance and queues its open and close work.
 */
class ApplicationLifecycleObserver(context: Context, private val sdkInstance: SdkInstance) : DefaultLifecycleObserver {
    /**
     * Built with this observer's non-null context, so the handler never falls back to
     * LifecycleManager's registered application.
     */
    val handler = ApplicationLifecycleHandler(context, sdkInstance)

    override fun onStart(owner: LifecycleOwner) {
        try {
            // Only the queueing is guarded here, because onAppOpen catches its own failures.
            sdkInstance.taskHandler.execute(Job("APP_OPEN", false) { handler.onAppOpen() })
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ApplicationObserverStopStartMessage(this, 1))
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        try {
            sdkInstance.taskHandler.execute(Job("APP_CLOSE", false) { handler.onAppClose() })
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ApplicationObserverStopStartMessage(this, 0))
        }
    }
}
