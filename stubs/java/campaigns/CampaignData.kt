// Stand-in: the engagement SDK's campaign data, as campaigns.* callers name it.
package campaigns

typealias CampaignData = campaigndata.CampaignData
