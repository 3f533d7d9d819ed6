package app.config

/** How often and when a campaign was shown, and whether it was clicked. */
data class CampaignState(val showCount: Long, val lastShowTime: Long, val isClicked: Boolean)
