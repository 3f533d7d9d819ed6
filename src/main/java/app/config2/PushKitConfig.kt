/*
 * Holds one serializable flag that controls PushKit token registration.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Push configuration for PushKit.
 */
@Serializable
@SerialName("com.moengage.core.config.PushKitConfig")
class PushKitConfig(val isRegistrationEnabled: Boolean) {

    /**
     * The label printed here differs from the property name.
     */
    override fun toString(): String {
        return "(isTokenRegistrationEnabled=$isRegistrationEnabled)"
    }
}
