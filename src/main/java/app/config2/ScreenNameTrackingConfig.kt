/*
 * Holds whether screen names are filtered by package and which packages are listed, serialized
 * under a fixed name.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.ScreenNameTrackingConfig")
class ScreenNameTrackingConfig(
    internal val isPackageFilteringEnabled: Boolean,
    internal val whitelistedPackages: Set<String>
) {
    /**
     * Turns package filtering off, whatever packages are given.
     */
    internal constructor(whitelistedPackages: Set<String>) : this(
        isPackageFilteringEnabled = false,
        whitelistedPackages = whitelistedPackages
    )

    override fun toString(): String =
        "(isPackageFilteringEnabled=$isPackageFilteringEnabled, whitelistedPackages=${whitelistedPackages.joinToString()})"
}
