/*
 * Checks which rewards LoyaltyRewardsMapper keeps, given a remote loyalty config built directly
 * into a RemoteConfigsManager, with no fetch. A reward survives only if its provider is configured
 * and enabled and the mapper can map it. Survivors are numbered from 1 in the order they are kept.
 * A provider flagged as a campaign gets its reward's multiplier and old value as the campaign.
 */
package com.solvofen.lumiapp.domain.usecase

import app.payment.LoyaltyProgramCampaign
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.config.DefaultRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.RewardRemoteConfig
import com.solvofen.lumiapp.data.models.Reward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoyaltyRewardsMapperTest {

    /**
     * The three display flags stay fixed; only the provider, enabled and campaign vary between
     * entries.
     */
    private fun config(provider: String, enabled: Boolean, campaign: Boolean = false) =
        RewardRemoteConfig(provider, campaign, highlight = false, enabled = enabled, multiplier = 1, banner = false)

    /**
     * Every reward has amount 1.0 and unit POINTS; the old value and multiplier default to null.
     */
    private fun reward(provider: String, value: String, oldValue: String? = null, multiplier: Double? = null) =
        Reward(provider, 1.0, value, "POINTS", oldValue = oldValue, campaignMultiplier = multiplier)

    @Test
    fun keepsEnabledKnownProvidersInServerOrderWithCampaign() {
        val manager = RemoteConfigsManager(DefaultRemoteConfigs(loyaltyProgramsConfig = listOf(
            config("QITAF", enabled = false),
            config("ALFURSAN", enabled = true, campaign = true),
            config("MOKAFAA", enabled = true),
            config("UNKNOWN", enabled = true),
        )))
        // Dropped are the disabled provider (10), the enabled UNKNOWN (5) and the provider with no
        // config entry (40), leaving 20 and 30.
        val providers = LoyaltyRewardsMapper(manager).mapRewards(listOf(
            reward("QITAF", "10"),
            reward("ALFURSAN", "20", oldValue = "10", multiplier = 2.0),
            reward("UNKNOWN", "5"),
            reward("MOKAFAA", "30"),
            reward("WALAONE", "40"),
        ))

        assertEquals(listOf("20", "30"), providers.map { it.value })
        // Orders are 1 and 2 after filtering, not the kept rewards' input positions, which are 2
        // and 4.
        assertEquals(listOf(1, 2), providers.map { it.order })
        assertEquals(LoyaltyProgramClientConfig.AlFursan, providers[0].config)
        // The campaign pairs the reward's multiplier 2.0 with its old value "10".
        assertEquals(LoyaltyProgramCampaign(2.0, "10"), providers[0].campaign)
        assertNull(providers[1].campaign)
    }
}
