package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.module.SdkModuleListener
import app.sdk.SdkInstanceRegistry

/**
 * Connects the host app's activities and process to the SDK instances: the activity in front is
 * kept, each instance counts its activities, and each instance does its open and close work when
 * the app comes to the foreground or goes to the background.
 */
object LifecycleManager {
    private var application: Application? = null

    /** The application registered, if any. */
    internal val registeredApplication: Application? get() = application
    private val activityObserver = GlobalActivityLifecycleObserver()
    private val processHandler = GlobalApplicationLifecycleHandler()
    private val applicationObservers = LinkedHashMap<String, ApplicationLifecycleObserver>()
    private var isProcessObserverAdded = false

    /** The SDK modules that set their instances up when the app comes to the foreground. */
    @JvmField
    val listeners: MutableSet<SdkModuleListener> = java.util.Collections.synchronizedSet(LinkedHashSet())

    /** The same set, under the name the observer log texts read. */
    @JvmField
    val observers: MutableSet<SdkModuleListener> = listeners

    /** The activity in front, if any. */
    @JvmStatic
    val foregroundActivity: Activity?
        get() = activityObserver.foregroundActivity

    @JvmStatic
    @Synchronized
    fun register(application: Application) {
        if (this.application == null) {
            this.application = application
            application.registerActivityLifecycleCallbacks(activityObserver)
        }
        SdkInstanceRegistry.getAllInstances().forEach { (appId, sdkInstance) ->
            if (applicationObservers.containsKey(appId)) return@forEach
            applicationObservers[appId] = ApplicationLifecycleObserver(application, sdkInstance)
            application.registerActivityLifecycleCallbacks(
                ActivityLifecycleObserver(sdkInstance, ActivityLifecycleHandler(sdkInstance))
            )
        }
        Handler(Looper.getMainLooper()).post(LifecycleInitTask())
    }

    /** Adds an SDK module; it is called at once when the app is already in the foreground. */
    @JvmStatic
    fun register(listener: SdkModuleListener) {
        listeners.add(listener)
        val context = application
        if (context != null && processHandler.isForeground) listener.initializeSdks(context)
    }

    internal fun foregroundContext(): android.content.Context? = application

    /** Calls every SDK module as the app comes to the foreground. */
    @JvmStatic
    fun onAppForeground(context: android.content.Context) {
        synchronized(listeners) { listeners.toList() }.forEach {
            try {
                it.initializeSdks(context)
            } catch (t: Throwable) {
                app.logging.Logger2.print(1, t) { "Core_LifecycleManager onAppForeground() : " }
            }
        }
    }

    /** Adds the process observers; runs on the main thread. */
    @JvmStatic
    @Synchronized
    fun initialize() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        if (!isProcessObserverAdded) {
            lifecycle.addObserver(processHandler)
            isProcessObserverAdded = true
        }
        applicationObservers.values.forEach { lifecycle.addObserver(it) }
    }

    /** Runs every registered instance's close work now. */
    @JvmStatic
    @Synchronized
    fun onAppBackground() {
        applicationObservers.values.forEach { it.onStop(ProcessLifecycleOwner.get()) }
        processHandler.onStop(ProcessLifecycleOwner.get())
    }
}
