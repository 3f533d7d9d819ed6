// Stand-in for the engagement SDK's (MoEngage) payload models the view engines read: a campaign's
// payload, an HTML nudge's payload (view id, position, style), the view-creation meta (screen size
// and the offsets of system bars) and a margin resolved to pixels.
package payload

import android.view.View
import campaignmodel.CampaignContext
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.ScreenOrientation
import com.moengage.inapp.model.enums.InAppPosition
import inapp.style.HtmlNudgeStyle
import inappmodel.CampaignPayload
import java.util.LinkedHashSet
import org.json.JSONObject

typealias InAppPayload = CampaignPayload

typealias Margin = inapp.model.Margin

class NudgePayload internal constructor(
    campaignId: String,
    campaignName: String,
    templateType: String,
    dismissInterval: Long,
    payload: JSONObject,
    campaignContext: CampaignContext,
    inAppType: InAppType,
    supportedOrientations: LinkedHashSet<ScreenOrientation>,
    val position: InAppPosition,
    internal val style: HtmlNudgeStyle,
    val htmlContent: String,
) : CampaignPayload(campaignId, campaignName, templateType, dismissInterval, payload, campaignContext, inAppType, supportedOrientations) {
    /** The container's view id, the same for each build of this campaign. */
    val viewId: Int = (campaignId.hashCode() and 0x00FFFFFF) or 0x01000000

    init {
        require(viewId != View.NO_ID)
    }
}

/** The screen the campaign is built for and the system bars' offsets, in pixels. */
data class CampaignMeta(
    val dimensions: app.config.Dimensions,
    val topOffset: Int,
    val bottomOffset: Int,
)

data class Spacing(val left: Int, val right: Int, val top: Int, val bottom: Int)
