/*
 * Log settings with serial names; level defaults to 3, release-build logging off.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogConfig(
    @SerialName("level") val level: Int = 3,
    @SerialName("isEnabledForReleaseBuild") val isEnabledForReleaseBuild: Boolean = false
)
