/*
 * Schedules crash-log syncing for each SDK instance and builds pieces of the crash report.
 * InstanceProvider keeps one logger per SDK instance, so repeated crashes reuse it, and
 * syncCrashLogs hands that logger, wrapped in a DeferredRunnable, to the instance's task handler.
 * The companion helpers turn a stack-trace string into exception and frame JSON and gather device
 * and app-state metadata.
 */
package crash

import android.content.Context
import android.os.Build
import app.config.SdkInstance
import app.jobqueue.Job
import app.build.BuildFlags
import app.logging.Logger2
import app.model.DataEntry
import app.runtime.tasks.DeferredRunnable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logmessages.getManufacturer
import org.json.JSONArray
import org.json.JSONObject

class CrashLogger(
    val context: Context,
    val sdkInstance: SdkInstance,
) : CrashSyncHandler {
    fun syncCrashLogs() {
        try {
            sdkInstance.logger.log { "Core_CrashLogger syncCrashLogs() : Scheduling sync Job" }
            // A failure to submit the job is caught and logged, so a crash path calling this never
            // throws from here.
            sdkInstance.taskHandler.submit(
                Job("TAG_SYNC_CRASH_LOG", true, DeferredRunnable(this)),
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "Core_CrashLogger syncCrashLogs() : " }
        }
    }

    internal object InstanceProvider {
        private val instances = mutableMapOf<String, CrashLogger>()

        fun getInstance(
            context: Context,
            sdkInstance: SdkInstance,
        ): CrashLogger {
            // The key follows the SDK instance, so each instance gets the logger built with its own
            // context and instance.
            val instanceId = "V0P6TMP34LN8VUXSFS7O1B9N" + System.identityHashCode(sdkInstance)
            // Identity hashes can collide, so the reference check rejects a cached logger of
            // another instance. The second lookup inside the lock stops two threads from both
            // creating one.
            return instances[instanceId]?.takeIf { it.sdkInstance === sdkInstance } ?: synchronized(instances) {
                instances[instanceId]?.takeIf { it.sdkInstance === sdkInstance }
                    ?: CrashLogger(context, sdkInstance)
                        .also { instances[instanceId] = it }
            }
        }
    }

    companion object {
        /**
         * The crash's frames as the crash report sends them: the exception [type] and each "at"
         * line of [stackTrace], in order.
         */
        @JvmStatic
        fun stackFrames(
            stackTrace: String,
            type: String,
        ): JSONObject {
            // Example: "  at a.B.c(B.kt:5)" trims to a frame "a.B.c(B.kt:5)"; message and "Caused
            // by" lines are dropped.
            val frames = stackTrace.lineSequence().map { it.trim() }.filter { it.startsWith("at ") }
            return JSONObject().put("exception", type).put("frames", JSONArray(frames.map { it.removePrefix("at ") }.toList()))
        }

        @JvmStatic
        fun getCrashMeta(
            crashId: String,
            crashTime: String,
        ): List<DataEntry> {
            val meta = buildJsonObject {
                put("crashId", crashId)
                put("crashTime", crashTime)
                put("manufacturer", getManufacturer())
                put("model", Build.MODEL)
                put("appState", if (BuildFlags.isAppForeground) "foreground" else "background")
            }
            // All metadata goes out as one "meta" entry holding JSON text.
            return listOf(DataEntry("meta", meta.toString()))
        }
    }
}
