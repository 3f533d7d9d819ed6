/*
 * Reports this module's metadata as a single ModuleInfo entry through the CampaignsCoreHandler
 * interface.
 */
package com.moengage.campaigns.core.internal

import app.config.ModuleInfo
import androidx.annotation.Keep
import handler.CampaignsCoreHandler

@Keep
class CampaignsCoreHandlerImpl : CampaignsCoreHandler {
    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo(
            "campaigns-core",
            "1.1.0",
            true
        ))
    }
}
