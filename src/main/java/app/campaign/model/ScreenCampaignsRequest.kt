/*
 * Describes a request for campaigns tied to one screen: the candidate in-app campaigns, the screen
 * name, its contexts, the device type and the user identifiers as JSON.
 */
package app.campaign.model

import network.BaseRequest
import com.moengage.core.internal.model.DeviceType
import inapp.campaign.InAppCampaign
import json.JsonObjectElement

internal class ScreenCampaignsRequest(
    baseRequest: BaseRequest,
    val campaigns: List<InAppCampaign>,
    val screenName: String,
    val contexts: Set<String>,
    val deviceType: DeviceType,
    val userIdentifiers: JsonObjectElement
) : BaseRequest(baseRequest, false)
