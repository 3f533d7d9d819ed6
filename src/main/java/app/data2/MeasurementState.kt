package app.data2

/**
 * What one fingerprint request measured: its budget and the times (wall clock, ms; null when the
 * clock could not be read) its recorders stamped while it ran.
 */
class MeasurementState(
    @JvmField val timeout: Long?,
    @JvmField val maxAttempts: Int?
) {
    @JvmField var endTime: Long? = null
    @JvmField var timestampA: Long? = null
    @JvmField var timestampB: Long? = null
    @JvmField var intState: Int? = null
    @JvmField var intStateTimestamp: Long? = null
    @JvmField var intTimestamp: Long? = null
}
