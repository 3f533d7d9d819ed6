/*
 * Serializable registration switch; the no-argument constructor turns it on.
 */
package app.config2

import kotlinx.serialization.Serializable

@Serializable
class FcmConfig(val isRegistrationEnabled: Boolean) {
    constructor() : this(true)

    override fun toString(): String = "(isRegistrationEnabled=$isRegistrationEnabled)"
}
