// Stand-in: the engagement SDK's campaign data, as campaigns.* callers name it, with the campaign
// list item and the delivery statistics the campaign requests carry.
package campaigns

typealias CampaignData = campaigndata.CampaignData

/** A campaign id with the time it was last updated, as a campaign list holds it. */
data class CampaignItem(val campaignId: String, val lastUpdatedTime: Long)

/** A campaign's delivery statistics: counts by status code, with the request id they were taken in. */
data class Stat(val stats: Map<String, Int>, val requestId: String)
