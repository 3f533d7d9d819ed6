package app.advertising

/**
 * Data class to hold Advertising ID information.
 * @property advertisingId The Advertising ID string.
 * @property limitAdTracking 1 if limit ad tracking is enabled, 0 otherwise.
 */
data class AdvertisingIdInfo(
    val advertisingId: String,
    val limitAdTracking: Int
)
