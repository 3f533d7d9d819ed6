package inapp.campaign

/**
 * How often a campaign may be shown: whether the cap is ignored, the most shows, and the least time
 * between two shows in seconds.
 */
internal data class FrequencyCapping(val isIgnored: Boolean, val maxCount: Long, val minimumDelay: Long)
