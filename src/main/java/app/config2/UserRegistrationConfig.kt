/*
 * Holds one flag for user registration, serialized under a fixed name.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.UserRegistrationConfig")
class UserRegistrationConfig(
    internal val isRegistrationEnabled: Boolean
) {
    /**
     * The no-argument constructor leaves registration off.
     */
    internal constructor() : this(isRegistrationEnabled = false)

    override fun toString(): String {
        return "UserRegistrationConfig(isRegistrationEnabled=$isRegistrationEnabled)"
    }
}
