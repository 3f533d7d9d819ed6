/*
 * Lists fully qualified SDK activity class names that ActivityOptOutConfig always adds to its
 * opt-out names, whatever the caller passes.
 */
package app.config2

internal object DefaultActivityNames {
    internal val activityNames: Set<String> = setOf(
        "com.moengage.pushbase.activities.PushTracker",
        "com.moengage.pushbase.activities.SnoozeTracker",
        "com.moengage.pushbase.internal.activity.PermissionActivity",
        "com.moengage.inapp.internal.activity.MoEInAppActivity",
        "com.moengage.sdk.debugger.MoEDebuggerActivity",
    )
}
