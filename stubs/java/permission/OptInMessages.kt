// Stands in for the engagement SDK's opt-in log messages (absent from the first commit).
package permission

class OptInStartMessage(private val isPushOptIn: Boolean, private val isDataTrackingOptedOut: Boolean) : () -> Any? {
    override fun invoke(): Any? =
        "Core_OptInHelper optIn() : push: $isPushOptIn, data tracking opted out: $isDataTrackingOptedOut"
}

class OptInResultMessage(private val isPermissionGranted: Boolean) : () -> Any? {
    override fun invoke(): Any? = "Core_OptInHelper optIn() : notification permission granted: $isPermissionGranted"
}
