package toggle

/** Whether in-app statistics are logged. */
data class ConfigToggle(val isStatsLoggingEnabled: Boolean)
