/*
 * Builds in-app config metadata straight from an HTML campaign payload: each base field except
 * containerId comes from campaignPayload, and primaryContainer is always null.
 */
package app.inapp.config

import inappmodel.CampaignPayload

open class HtmlInAppConfigMeta(
    open val campaignPayload: CampaignPayload,
    containerId: Int
) : InAppConfigMeta(
    campaignId = campaignPayload.campaignId,
    containerId = containerId,
    supportedOrientations = campaignPayload.supportedOrientations,
    inAppType = campaignPayload.inAppType,
    templateType = campaignPayload.templateType,
    campaignName = campaignPayload.campaignName,
    campaignContext = campaignPayload.campaignContext,
    primaryContainer = null
) {
    /**
     * This is final, so subclasses keep this text.
     */
    final override fun toString(): String {
        return "HtmlInAppConfigMeta(campaignPayload=$campaignPayload, ${super.toString()})"
    }
}
