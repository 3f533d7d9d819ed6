/*
 * Models the user's loyalty choice as either nothing picked or a chosen program paired with the
 * customer's identifier, and matches reports whether a given program is the chosen one.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

sealed interface ProgramSelection {
    fun matches(loyaltyProgramClientConfig: LoyaltyProgramClientConfig): Boolean

    data object None : ProgramSelection {
        /**
         * Matches no program.
         */
        override fun matches(loyaltyProgramClientConfig: LoyaltyProgramClientConfig): Boolean = false
    }

    data class Selected(
        val program: LoyaltyProgramClientConfig,
        val customerIdentifier: String,
    ) : ProgramSelection {
        /**
         * Only the program is compared, so the identifier has no effect on the result.
         */
        override fun matches(loyaltyProgramClientConfig: LoyaltyProgramClientConfig): Boolean =
            program == loyaltyProgramClientConfig
    }
}
