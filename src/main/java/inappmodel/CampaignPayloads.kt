/*
 * Holds a campaign's display payload and the root container of a native campaign's widget tree.
 * Neither type has any behaviour beyond its text form for logs.
 */
package inappmodel

import campaignmodel.CampaignContext
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.ScreenOrientation
import java.util.LinkedHashSet
import org.json.JSONObject

/** A campaign's content as the server sends it for display. */
open class CampaignPayload(
    val campaignId: String,
    val campaignName: String,
    val templateType: String,
    val dismissInterval: Long,
    val payload: JSONObject,
    val campaignContext: CampaignContext,
    val inAppType: InAppType,
    val supportedOrientations: LinkedHashSet<ScreenOrientation>
) {
    /**
     * The text leaves out payload and campaignContext, so a logged campaign shows its ids, type,
     * orientations and dismiss interval but not the JSON body.
     */
    override fun toString(): String =
        "CampaignPayload(campaignId=$campaignId, campaignName=$campaignName, templateType=$templateType, " +
            "dismissInterval=$dismissInterval, inAppType=$inAppType, supportedOrientations=$supportedOrientations)"
}

/** The root container of a native campaign's widget tree. */
class PrimaryContainer(val id: Int, val isPrimaryContainer: Boolean, val widgets: List<Any>) {
    override fun toString(): String = "PrimaryContainer(id=$id, isPrimaryContainer=$isPrimaryContainer, widgets=$widgets)"
}
