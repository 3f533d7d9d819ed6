/*
 * Serializable JWT flag, mutable so it can change after construction.
 */
package app.config2

import kotlinx.serialization.Serializable

@Serializable
class NetworkAuthorizationConfig(var isJwtEnabled: Boolean) {

    override fun toString(): String = "NetworkAuthorizationConfig(isJwtEnabled=$isJwtEnabled)"
}
