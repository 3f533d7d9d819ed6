package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.jobqueue.Job
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import java.lang.ref.WeakReference

/**
 * Follows the host app's activities and process: keeps the activity in front, and when the app
 * goes to the background every SDK instance sends its pending reports.
 */
object LifecycleManager {
    private var application: Application? = null
    private var currentActivity: WeakReference<Activity>? = null
    private var isProcessObserverAdded = false

    /** The activity in front, if any. */
    @JvmStatic
    val foregroundActivity: Activity?
        get() = currentActivity?.get()

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity?.get() === activity) currentActivity = null
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private val processObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) = onAppBackground()
    }

    @JvmStatic
    @Synchronized
    fun register(application: Application) {
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(activityCallbacks)
        android.os.Handler(android.os.Looper.getMainLooper()).post(LifecycleInitTask())
    }

    /** Adds the process observer; runs on the main thread. */
    @JvmStatic
    @Synchronized
    fun initialize() {
        if (isProcessObserverAdded) return
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        isProcessObserverAdded = true
    }

    @JvmStatic
    fun onAppBackground() {
        val context = application ?: return
        SdkInstanceRegistry.getAllInstances().values.forEach { sdkInstance ->
            sdkInstance.taskHandler.execute(Job("SYNC_REPORTS", true) {
                SdkInstanceHelper.getCoreRepository(context, sdkInstance).syncReports()
            })
        }
    }
}
