/*
 * Builds a showTriggerInAppIfPossible() message listing the eligible triggered campaigns with
 * their states, rendered through the map's toString() at invoke time.
 */
package com.moengage.inapp.internal

import inapp.campaign.InAppCampaign
import app.config.CampaignState

internal class ShowTriggerInAppEligibleLog(
    private val controller: InAppController,
    private val eligibleTriggeredCampaigns: Map<InAppCampaign, CampaignState>
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController showTriggerInAppIfPossible() : $eligibleTriggeredCampaigns"
    }
}
