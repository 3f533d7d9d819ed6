/*
 * Tracks the resumed activity through a weak reference that is set on resume and cleared on pause,
 * so holding it does not keep a finished activity in memory. LifecycleManager registers one with
 * the application and reads it as its foreground activity.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity that is in front, for whatever the SDK shows on screen.
 */
class GlobalActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    /**
     * Volatile, so a read on another thread sees the latest resume or pause.
     */
    @Volatile
    private var current: WeakReference<Activity>? = null

    /**
     * Null when no activity is resumed or when the stored activity has been garbage-collected.
     */
    val foregroundActivity: Activity? get() = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        try {
            current = WeakReference(activity)
        } catch (t: Throwable) {
            app.logging.Logger2.print(1, t, GlobalActivityResumedStartedMessage(this, activity, 0))
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            // Cleared only when the pausing activity is the stored one. If another activity's
            // resume has already replaced it, this pause leaves the newer reference in place.
            if (current?.get() === activity) current = null
        } catch (t: Throwable) {
            app.logging.Logger2.print(1, t, GlobalActivityPausedStoppedMessage(this, activity, 0))
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
