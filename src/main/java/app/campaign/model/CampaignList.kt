/*
 * Pairs a list of campaign items with a start time and an end time.
 */
package app.campaign.model

import campaigns.CampaignItem

internal class CampaignList(
    val campaigns: List<CampaignItem>,
    val startTime: Long,
    val endTime: Long
)
