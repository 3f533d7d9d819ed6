/*
 * Holds the settings applied to network requests: a data security config, an authorization config
 * and a connection caching flag, serialized by kotlinx.serialization under a fixed serial name.
 * The security config is a var, so it can be swapped after construction while the other two stay
 * fixed. createDefault builds a baseline instance through the two-argument constructor.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration for the Network request.
 *
 * @property networkDataSecurityConfig Contains the data security configuration for network requests.
 */
@Serializable
@SerialName("com.moengage.core.config.NetworkRequestConfig")
class NetworkRequestConfig(
    var networkDataSecurityConfig: NetworkDataSecurityConfig,
    val networkAuthorizationConfig: NetworkAuthorizationConfig,
    val shouldCacheConnection: Boolean
) {

    /**
     * Callers that omit the caching flag get shouldCacheConnection = true.
     */
    constructor(
        networkDataSecurityConfig: NetworkDataSecurityConfig,
        networkAuthorizationConfig: NetworkAuthorizationConfig
    ) : this(networkDataSecurityConfig, networkAuthorizationConfig, true)

    /**
     * The printed security config uses that class's own toString.
     */
    override fun toString(): String {
        return "NetworkRequestConfig(networkDataSecurityConfig=$networkDataSecurityConfig, networkAuthorizationConfig=$networkAuthorizationConfig, shouldCacheConnection=$shouldCacheConnection)"
    }

    companion object {

        /**
         * Builds a baseline with encryption turned off and the JWT flag set to false. Caching ends
         * up true through the secondary constructor.
         */
        fun createDefault(): NetworkRequestConfig {
            val networkDataSecurityConfig = NetworkDataSecurityConfig(false, "", "")
            val networkAuthorizationConfig = NetworkAuthorizationConfig(false)
            networkAuthorizationConfig.isJwtEnabled = false;
            val networkRequestConfig =
                NetworkRequestConfig(networkDataSecurityConfig, networkAuthorizationConfig)
            return networkRequestConfig
        }
    }
}
