/*
 * Pairs a reward remote config with a loyalty program client config as one value.
 */
package app.payment

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.config.RewardRemoteConfig

data class AvailableCampaign(
    val remoteConfig: RewardRemoteConfig,
    val clientConfig: LoyaltyProgramClientConfig,
)
