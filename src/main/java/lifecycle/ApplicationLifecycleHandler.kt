/*
 * Does an SDK instance's foreground and background work. On open, if the remote config allows the
 * app, it tracks the notification permission state at most once a day, timed by a value kept in
 * the instance's preferences. On close it sends the pending reports. Each step catches and logs
 * its own failure.
 */
package lifecycle

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.config.SdkInstance
import app.sdk.SdkInstanceHelper
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * What an SDK instance does when the app comes to the foreground (tracks the notification
 * permission once a day) and when it goes to the background (sends the pending reports).
 */
class ApplicationLifecycleHandler(private val appContext: Context?, private val sdkInstance: SdkInstance) {

    /** A handler for the application [LifecycleManager] was registered with (as the SDK coordinator makes one). */
    constructor(sdkInstance: SdkInstance) : this(null, sdkInstance)

    /**
     * Read on each use. With no context passed in, this throws IllegalStateException until
     * LifecycleManager.register has run, and the callers' catch blocks log it.
     */
    private val context: Context
        get() = appContext ?: LifecycleManager.registeredApplication ?: error("LifecycleManager is not registered")

    fun onAppOpen() {
        try {
            // When the remote config disables the app, the permission check is skipped and only a
            // log line is written.
            if (!sdkInstance.remoteConfig.isAppEnabled) {
                sdkInstance.logger.log(message = ApplicationLifecycleMessage(this, 1))
                return
            }
            trackNotificationPermissionIfRequired()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ApplicationAdvertisingMessage(this, 1))
        }
    }

    fun onAppClose() {
        try {
            SdkInstanceHelper.getCoreRepository(context, sdkInstance).syncReports()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ApplicationOptOutMessage(this, 1))
        }
    }

    private fun trackNotificationPermissionIfRequired() {
        try {
            val repository = SdkInstanceHelper.getCoreRepository(context, sdkInstance)
            val preferences = repository.localStore.dataStore.preferences
            // 0 when nothing has been stored yet, so the first open always tracks.
            val lastTrackedTime = preferences.getLong(KEY_LAST_TRACKED, 0L)
            sdkInstance.logger.log(message = ApplicationLastTrackedMessage(this, lastTrackedTime))
            val now = System.currentTimeMillis()
            // Tracks once a full day has passed. If the stored value is 1,000 ms, an open at
            // 86,400,999 ms returns early, while one at exactly 86,401,000 ms tracks, since the
            // sum is then equal to now rather than greater.
            if (lastTrackedTime + DAY_MILLIS > now) return
            sdkInstance.logger.log(message = ApplicationLifecycleMessage(this, 0))
            val granted = NotificationManagerCompat.from(context).areNotificationsEnabled()
            repository.trackEvent("MOE_PUSH_PERMISSION_STATE", JsonObject(mapOf("isGranted" to JsonPrimitive(granted))))
            // The time is stored only after trackEvent returns, so if tracking throws, the next
            // open tries again.
            preferences.edit().putLong(KEY_LAST_TRACKED, now).apply()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, ApplicationAccountMessage(this, 0))
        }
    }

    private companion object {
        const val KEY_LAST_TRACKED = "notification_permission_tracked_time"
        /**
         * 86,400,000 ms; the final L makes the product a Long.
         */
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
