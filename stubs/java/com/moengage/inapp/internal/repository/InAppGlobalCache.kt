// Stand-in for the engagement SDK's (MoEngage) process-wide cache of the in-apps on screen: the last
// shown campaign and the nudges shown, by position.
package com.moengage.inapp.internal.repository

import app.inapp.config.InAppConfigMeta
import app.inapp.config.NudgeConfigMeta
import java.util.concurrent.ConcurrentHashMap

object InAppGlobalCache {
    @Volatile var lastShown: InAppConfigMeta? = null

    val nudgeCampaigns: MutableMap<String, InAppConfigMeta> = ConcurrentHashMap()

    fun set(meta: InAppConfigMeta) {
        val key = if (meta is NudgeConfigMeta) meta.position.name else meta.campaignId
        nudgeCampaigns[key] = meta
    }
}
