/*
 * Wraps a CampaignMeta together with a type, status, deletion time and CampaignState into one
 * campaign record. equals and hashCode cover all five fields and cascade into CampaignMeta. Two
 * records therefore match only when every nested display, delivery and trigger setting also
 * matches.
 */
package inapp.campaign

import app.config.CampaignState

internal class InAppCampaign(
    val campaignType: String,
    val status: String,
    val deletionTime: Long,
    val campaignMeta: CampaignMeta,
    val campaignState: CampaignState
) {

    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        if (any !is InAppCampaign) return false

        if (campaignType != any.campaignType) return false
        if (status != any.status) return false
        if (deletionTime != any.deletionTime) return false
        // Compares all fourteen CampaignMeta fields, not just its campaignId.
        if (campaignMeta != any.campaignMeta) return false
        if (campaignState != any.campaignState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = campaignType.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + deletionTime.hashCode()
        result = 31 * result + campaignMeta.hashCode()
        // The folding order fixes the hash value: swapping two of these lines changes every hash
        // but not equality.
        result = 31 * result + campaignState.hashCode()
        return result
    }

    override fun toString(): String {
        return "InAppCampaign(" +
                "campaignType=$campaignType, " +
                "status=$status, " +
                "deletionTime=$deletionTime, " +
                "campaignMeta=$campaignMeta, " +
                "campaignState=$campaignState)"
    }

}
