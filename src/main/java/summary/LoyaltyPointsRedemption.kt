package summary

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

/**
 * Loyalty points of a booking's program: those used when booking, those the extension uses, and
 * their total, with the member's identifier and the points' currency.
 */
data class LoyaltyPointsRedemption(
    val clientConfig: LoyaltyProgramClientConfig,
    val oldPointsUsed: String,
    val currentPointsUsed: String,
    val totalPointsUsed: String,
    val identifier: String,
    val currency: String,
)
