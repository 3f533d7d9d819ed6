/*
 * Describes one loyalty program option with its client config, highlight flag, sort order and a
 * campaign that may be null.
 */
package app.payment

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

data class LoyaltyProgramProvider(
    val value: String,
    val config: LoyaltyProgramClientConfig,
    val highlight: Boolean,
    val order: Int,
    val campaign: LoyaltyProgramCampaign?,
)
