/*
 * Wraps a MoEngageEnvironment value so it can be serialized as config.
 */
package app.config2

import com.moengage.core.model.environment.MoEngageEnvironment
import kotlinx.serialization.Serializable

@Serializable
data class MoEngageEnvironmentConfig(val environment: MoEngageEnvironment)
