// Stand-in: the engagement SDK's in-app data handed to lifecycle listeners, as data.* callers name it.
package data

typealias InAppCampaignData = campaigndata.InAppLifecycleData
