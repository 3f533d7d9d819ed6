/*
 * Immutable value holder grouping a debugger session's status, log level, time window, workspace,
 * environment and device identifiers.
 */
package debugger.info

import com.moengage.sdk.debugger.internal.model.DebuggerStatus

data class DebuggerInfo(
    val subject: String,
    val debuggerStatus: DebuggerStatus,
    val logLevel: String,
    val startTime: String,
    val endTime: String,
    val workspaceId: String,
    val environment: String,
    val deviceId: String,
    val uniqueId: String,
    val timeZone: String
)
