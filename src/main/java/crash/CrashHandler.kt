package crash

import android.content.Context
import app.config.SdkInstance
import app.errors.getStackTraceString
import app.logging.Logger2
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import logmessages.hashString

/**
 * Catches uncaught exceptions, routes them to the matching SDK instance(s) based on
 * the thread name, saves crash reports, and syncs crash logs.
 *
 * Only SDK threads are handled. A thread name containing "Instance" carries the
 * instance key as its third '-'-separated part; otherwise the crash is handed to
 * every registered instance.
 */
internal class CrashHandler(
    private val context: Context,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    /**
     * Every path, including non-SDK threads and errors here, ends in the previous handler through
     * finally, so the app's normal crash behaviour is kept; errors here are only logged so they
     * never replace the original crash.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Logger2.print {
                "Core_CrashHandler uncaughtException() : Handling uncaught " +
                    "exception for thread: ${thread.name}"
            }

            // Only crashes on SDK threads are processed
            if (!thread.name.startsWith("MoEngage")) {
                // Returning still runs finally, so non-SDK crashes go straight to the previous
                // handler.
                return
            }

            Logger2.print { "Core_CrashHandler uncaughtException() : " }

            routeCrashToSdk(thread.name, throwable)
        } catch (t: Throwable) {
            Logger2.print(1, t) {
                "Core_CrashHandler uncaughtException() : "
            }
        } finally {
            // Always hand the crash on to the previous handler
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    fun routeCrashToSdk(threadName: String, throwable: Throwable) {
        try {
            Logger2.print { "Core_CrashHandler routeCrashToSdk() : ThreadName $threadName" }

            // For example "A-Instance-key7-2" splits into A, Instance, key7, 2 and yields "key7";
            // a name with fewer than three parts throws, and the catch below logs it with nothing
            // routed.
            val instanceId = if (threadName.contains("Instance")) {
                threadName
                    .split("-")
                    .toTypedArray()[2] // third '-'-separated part of the thread name
            } else {
                null // no instance key in thread name
            }

            // Find registered SDK instances
            val instances = SdkInstanceRegistry.getAllInstances()

            // A key that matches no registered instance saves nothing and does not fall back to
            // all instances.
            if (instanceId != null) {
                // Route to the matching instance only
                instances.entries.firstOrNull { it.key == instanceId }?.let { entry ->
                    handleSdkCrash(entry.value, throwable)
                }
            } else {
                // Fallback: iterate all registered instances
                instances.values.forEach { instance ->
                    handleSdkCrash(instance, throwable)
                }
            }
        } catch (t: Throwable) {
            Logger2.print(1, t) { "Core_CrashHandler routeCrashToSdk() : " }
        }
    }

    fun handleSdkCrash(instance: SdkInstance, throwable: Throwable) {
        try {
            instance.logger.log {
                "Core_CrashHandler handleSdkCrash() : Trying " +
                    "to save crash"
            }

            // A disabled instance neither saves nor syncs.
            if (!instance.remoteConfig.crashConfig.isCrashTrackingEnabled) {
                instance.logger.log {
                    "Core_CrashHandler handleSdkCrash() : " +
                        "Crash Handler feature is disabled not saving crash."
                }
                return
            }

            // Save crash to storage
            recordCrash(instance, throwable)

            // Sync crash logs to server
            CrashLogger.InstanceProvider.getInstance(context, instance).syncCrashLogs()
        } catch (t: Throwable) {
            // Errors are caught per instance, so one failing instance does not stop the loop in
            // routeCrashToSdk.
            instance.logger.log(1, t) { "Core_CrashHandler handleSdkCrash() : " }
        }
    }

    fun recordCrash(
        instance: SdkInstance,
        throwable: Throwable,
    ) {
        try {
            instance.logger.log { "Core_CrashHandler recordCrash() : Saving Crash Report" }

            val cache = SdkInstanceHelper.getCoreRepository(context, instance)

            // Dedup check by hash of the stack trace and by the stack trace itself, then save
            val crashDetails = getStackTraceString(throwable)
            val crashId = hashString(crashDetails)

            // A match on either the hash or the raw trace counts as a duplicate; returning only
            // leaves recordCrash, so the sync still runs.
            if (cache.isCrashIdSaved(crashId) || cache.isStackTraceSaved(crashDetails)) {
                // Already saved
                instance.logger.log { "Core_CrashHandler checkIdAndSave() : Crash already saved" }
                return
            }

            cache.saveCrash(throwable)
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "Core_CrashHandler recordCrash() : Error while saving crash" }
        }
    }
}
