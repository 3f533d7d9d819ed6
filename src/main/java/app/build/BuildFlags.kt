package app.build

/**
 * Build-wide switches of the engagement SDK.
 */
object BuildFlags {
    /** Whether requests carry the device's JWT and a 401 triggers a fresh authorization. */
    @JvmField
    var isAuthorizationEnabled: Boolean = true

    /** Set from the host app's debuggable flag when the SDK initialises. */
    @JvmField
    var isDebugBuild: Boolean = false

    /** Whether the host app is in the foreground; kept by the SDK's process observer. */
    @JvmField
    @Volatile
    var isAppForeground: Boolean = false

    /** On in builds made for testing in-app campaigns. */
    @JvmField
    var isTestInApp: Boolean = false
}
