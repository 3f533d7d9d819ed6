package app.cleanup

/**
 * Log text for a failed step of the SDK's stored-data work; kind picks the step (4: the crash
 * logger's sync of its stored crashes threw).
 */
class ClearTask(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        4 -> "Core_CrashSyncHandler syncPendingCrashLogs(): "
        else -> "Core_ClearTask ($kind) : "
    }
}
