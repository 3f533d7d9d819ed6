/*
 * Keeps a running count of an SDK instance's started activities, raised on each start and lowered
 * on each stop, which the activity lifecycle observer drives.
 */
package lifecycle

import android.app.Activity
import app.config.SdkInstance

/**
 * Counts an SDK instance's started activities; opted-out activities are not counted.
 */
class ActivityLifecycleHandler(private val sdkInstance: SdkInstance) {
    /**
     * Volatile, so each write is visible to other threads reading the count.
     */
    @Volatile
    @JvmField
    var activityCounter = 0

    fun onStart(activity: Activity) {
        try {
            // The opt-out list is matched on the exact full class name, so a subclass of an
            // opted-out activity is still counted.
            if (activity.javaClass.name in sdkInstance.initConfig.activityOptOut.activityNames) return
            activityCounter++
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ActivityHandlerStopStartMessage(this, 1))
        }
    }

    fun onStop(activity: Activity) {
        try {
            if (activity.javaClass.name in sdkInstance.initConfig.activityOptOut.activityNames) return
            // Floored at zero, so a stop with no counted start cannot drive the count negative.
            if (activityCounter > 0) activityCounter--
            sdkInstance.logger.log(message = ActivityHandlerStopStartMessage(this, 0))
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ActivityHandlerStopProcessMessage(this, 0))
        }
    }
}
