// Stand-in: the engagement SDK's campaign context, as targeting.* callers name it.
package targeting

typealias CampaignContext = campaignmodel.CampaignContext
