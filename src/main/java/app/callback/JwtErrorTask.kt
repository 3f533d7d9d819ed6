package app.callback

import report.sync.ReportSyncHandler

/**
 * Log text for a failed or skipped step of the SDK's background work; kind picks the step (6: a
 * report sync run by ReportSyncTask; 10: the crash sync, with crash tracking off).
 */
class JwtErrorTask(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        6 -> "Core_ReportSyncTask run() : sync failed for instance ${(target as ReportSyncHandler).sdkInstance.instanceIdentifier}"
        10 -> "Core_CrashSyncHandler syncPendingCrashLogs(): crash tracking is off in the init config, not syncing"
        else -> "Core_JwtErrorTask ($kind) : "
    }
}
