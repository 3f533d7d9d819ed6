/*
 * Adds an InAppPosition to the base in-app metadata for nudge campaigns, and passes every other
 * constructor argument unchanged to InAppConfigMeta. Its toString puts position first, then embeds
 * the base description.
 */
package app.inapp.config

import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.model.enums.InAppPosition
import campaignmodel.CampaignContext
import inappmodel.PrimaryContainer
import java.util.LinkedHashSet

/**
 * position sits in the middle of the constructor list but is not passed to the base class.
 */
class NudgeConfigMeta(
    campaignId: String,
    containerId: Int,
    supportedOrientations: LinkedHashSet<*>,
    val position: InAppPosition,
    inAppType: InAppType,
    templateType: String,
    campaignName: String,
    campaignContext: CampaignContext,
    primaryContainer: PrimaryContainer?
) : InAppConfigMeta(
    campaignId,
    containerId,
    supportedOrientations,
    inAppType,
    templateType,
    campaignName,
    campaignContext,
    primaryContainer
) {
    override fun toString(): String {
        return "NudgeConfigMeta(position=$position, ${super.toString()})"
    }
}
