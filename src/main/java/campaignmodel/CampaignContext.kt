package campaignmodel

import org.json.JSONObject

/** The campaign's id as reported back and the context attributes the server attached. */
data class CampaignContext(val formattedCampaignId: String, val attributes: Map<String, Any?>, val payload: JSONObject)
