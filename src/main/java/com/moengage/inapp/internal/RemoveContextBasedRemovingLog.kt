/*
 * Builds a removal message naming the campaignId of the config meta given at construction; the id
 * is read only when invoked.
 */
package com.moengage.inapp.internal

import app.inapp.config.InAppConfigMeta

internal class RemoveContextBasedRemovingLog(
    private val controller: InAppController,
    private val configMeta: InAppConfigMeta
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController removeContextBasedInAppsIfRequired() : removing ${configMeta.campaignId}"
    }
}
