/*
 * Holds the read-only fields that identify an in-app campaign and how its container is shown, with
 * primaryContainer the only nullable one. Subclasses add a position or payload and embed this
 * toString output inside their own.
 */
package app.inapp.config

import com.moengage.inapp.internal.model.enums.InAppType
import campaignmodel.CampaignContext
import inappmodel.PrimaryContainer
import java.util.LinkedHashSet

open class InAppConfigMeta(
    val campaignId: String,
    val containerId: Int,
    val supportedOrientations: LinkedHashSet<*>,
    val inAppType: InAppType,
    val templateType: String,
    val campaignName: String,
    val campaignContext: CampaignContext,
    val primaryContainer: PrimaryContainer?
) {
    override fun toString(): String {
        return "InAppConfigMeta(instanceId=YOUR_MOENGAGE_APP_ID, campaignId=$campaignId, containerId=$containerId," +
                " supportedOrientations=$supportedOrientations, inAppType=$inAppType, templateType=$templateType," +
                " campaignName=$campaignName, campaignContext=$campaignContext, primaryContainer=$primaryContainer)"
    }
}
