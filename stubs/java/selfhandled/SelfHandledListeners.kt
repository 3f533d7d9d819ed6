// Stand-in for the engagement SDK's (MoEngage) self-handled in-app listeners: the app is handed the
// campaign data (or null when none is available) to show itself.
package selfhandled

fun interface SelfHandledAvailableListener {
    fun onSelfHandledAvailable(data: SelfHandledCampaignData?)
}

fun interface SelfHandledAvailableListeners {
    fun onCampaignsAvailable(data: List<SelfHandledCampaignData>)
}

/** A self-handled campaign's id, name and payload text. */
data class SelfHandledCampaignData(val campaignId: String, val campaignName: String, val payload: String)
