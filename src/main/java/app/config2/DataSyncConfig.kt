/*
 * Holds periodic and background sync switches plus a periodic interval, serializable as a plain
 * class.
 */
package app.config2

import kotlinx.serialization.Serializable

@Serializable
class DataSyncConfig(
    val isPeriodicSyncEnabled: Boolean,
    val periodicSyncInterval: Long,
    val isBackgroundSyncEnabled: Boolean
) {
    /**
     * Defaults: both sync kinds on, interval -1.
     */
    constructor() : this(true, -1L, true)

    override fun toString(): String =
        "(isPeriodicSyncEnabled=$isPeriodicSyncEnabled, periodicSyncInterval=$periodicSyncInterval, isBackgroundSyncEnabled=$isBackgroundSyncEnabled)"
}
