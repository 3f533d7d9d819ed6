/*
 * Forwards each activity's start and stop to the instance's handler, and ignores the other
 * callbacks. LifecycleManager registers one of these per SDK instance with the application.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.SdkInstance

/**
 * Passes an SDK instance's activity starts and stops to its [ActivityLifecycleHandler].
 */
class ActivityLifecycleObserver(
    private val sdkInstance: SdkInstance,
    val handler: ActivityLifecycleHandler
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * No guard is needed here because onStart catches and logs its own failures.
     */
    override fun onActivityStarted(activity: Activity) = handler.onStart(activity)
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // The handler already catches internally. This extra try also logs anything thrown while
        // calling it, which keeps a failure out of the activity's own stop.
        try {
            handler.onStop(activity)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ActivityStopDestroyMessage(this, activity, 0))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
