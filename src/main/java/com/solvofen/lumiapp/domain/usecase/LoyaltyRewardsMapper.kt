/*
 * Turns server rewards into numbered loyalty provider models, keeping only providers that remote
 * config enables and that resolve to a client config, in server order.
 */
package com.solvofen.lumiapp.domain.usecase

import app.payment.LoyaltyProgramCampaign
import app.payment.LoyaltyProgramProvider
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.Reward
import javax.inject.Inject

/**
 * Maps raw server [Reward] data to [LoyaltyProgramProvider] client models,
 * applying remote config filtering (enabled/highlight).
 */
class LoyaltyRewardsMapper @Inject constructor(
    private val remoteConfigsManager: RemoteConfigsManager
) {
    fun mapRewards(
        serverRewards: List<Reward>?
    ): List<LoyaltyProgramProvider> {
        // A null list yields an empty result rather than an error.
        if (serverRewards == null) return emptyList()

        // If two remote configs name the same provider, associateBy keeps the last one.
        val remoteRewardConfigs = remoteConfigsManager.rewardConfigs
            .associateBy { it.provider }

        val availableProviders = mutableListOf<LoyaltyProgramProvider>()
        // Order starts at 1 and advances only for kept rewards, so with rewards A, B, C where B is
        // disabled, A gets 1 and C gets 2.
        var index = 1

        for (reward in serverRewards) {
            val config = remoteRewardConfigs[reward.provider]
            if (config == null || !config.enabled) continue

            // Skip providers that have no client config
            val clientConfig = LoyaltyProgramClientConfig.fromProviderName(reward.provider)
            if (clientConfig == null) continue

            availableProviders.add(
                LoyaltyProgramProvider(
                    value = reward.value,
                    config = clientConfig,
                    highlight = config.highlight,
                    order = index++,
                    campaign = if (config.campaign && reward.campaignMultiplier != null && reward.oldValue != null) {
                        // A campaign is attached only when the config allows it and the server
                        // sent both the multiplier and the old value; otherwise it is null.
                        LoyaltyProgramCampaign(oldValue = reward.oldValue, campaignMultiplier = reward.campaignMultiplier)
                    } else {
                        null
                    }
                )
            )
        }

        return availableProviders
    }
}
