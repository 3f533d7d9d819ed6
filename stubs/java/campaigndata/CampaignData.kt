// Stand-in for the engagement SDK's (MoEngage) in-app data handed to lifecycle listeners: the
// campaign's id, name and context, the account, and the activity it shows in.
package campaigndata

import android.app.Activity
import campaignmodel.CampaignContext

data class CampaignData(val campaignContext: CampaignContext, val campaignId: String, val campaignName: String)

/** The account (app id) a campaign belongs to. */
data class AccountMeta(val appId: String)

data class InAppData(val campaignData: CampaignData, val accountMeta: AccountMeta)

data class InAppLifecycleData(val activity: Activity, val inAppData: InAppData)
