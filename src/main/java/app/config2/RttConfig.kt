/*
 * Holds one serializable flag for background sync. The no-argument constructor turns it on.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.RttConfig")
class RttConfig(val isBackgroundSyncEnabled: Boolean) {

    // Default configuration has background sync enabled.
    constructor() : this(isBackgroundSyncEnabled = true)

    /**
     * The default instance prints "(isBackgroundSyncEnabled=true)".
     */
    override fun toString(): String {
        return "(isBackgroundSyncEnabled=$isBackgroundSyncEnabled)"
    }
}
