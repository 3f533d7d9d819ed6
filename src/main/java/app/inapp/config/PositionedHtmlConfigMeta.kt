/*
 * Attaches an InAppPosition to HTML config metadata and narrows campaignPayload to NudgePayload.
 */
package app.inapp.config

import com.moengage.inapp.model.enums.InAppPosition
import payload.NudgePayload

class PositionedHtmlConfigMeta(
    val position: InAppPosition,
    override val campaignPayload: NudgePayload,
    containerId: Int
) : HtmlInAppConfigMeta(campaignPayload, containerId)
