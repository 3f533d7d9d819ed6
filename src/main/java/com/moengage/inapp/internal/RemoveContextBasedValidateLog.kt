/*
 * Builds a message naming the campaign whose context will be validated, reading
 * campaignMeta.campaignId from the held campaign on each invocation.
 */
package com.moengage.inapp.internal

import inapp.campaign.InAppCampaign

internal class RemoveContextBasedValidateLog(
    private val controller: InAppController,
    private val contextBasedInApp: InAppCampaign
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController removeContextBasedInAppsIfRequired() : will validate context for  ${contextBasedInApp.campaignMeta.campaignId}"
    }
}
