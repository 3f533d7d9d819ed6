/*
 * Carries the inputs for requesting one campaign's details: its id, an optional segment, contexts,
 * campaign data and context payload, plus the device type and user identifiers.
 */
package app.campaign.model

import network.BaseRequest
import targeting.CampaignContext
import com.moengage.core.internal.model.DeviceType
import json.JsonObjectElement
import campaigns.CampaignData

internal class CampaignDetailsRequest(
    baseRequest: BaseRequest,
    val campaignId: String,
    val segment: String?,
    val contexts: Set<String>?,
    val campaignData: CampaignData?,
    val payload: CampaignContext?,
    val deviceType: DeviceType,
    val userIdentifiers: JsonObjectElement
) : BaseRequest(baseRequest, false)
