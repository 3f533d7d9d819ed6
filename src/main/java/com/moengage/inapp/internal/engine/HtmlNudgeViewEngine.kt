/*
 * Builds the sized and positioned RelativeLayout that hosts an HTML nudge. createPrimaryContainer
 * sizes it from the campaign meta and nudge style, and hands it and the campaign's HTML path to a
 * task on the current activity's UI thread. It then writes margins and gravity onto the layout
 * params already attached to the container. transformMarginForInAppPosition supplies those margins
 * and adds the top or bottom offset by position. Only TOP, BOTTOM, BOTTOM_LEFT and BOTTOM_RIGHT
 * are accepted; any other position ends in CouldNotCreateViewException.
 */
package com.moengage.inapp.internal.engine

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.inapp.R
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.model.enums.InAppPosition
import app.config.Dimensions
import app.config.SdkInstance
import payload.CampaignMeta
import payload.Margin
import payload.NudgePayload
import payload.Spacing
import storage.encrypted.ImageFileSaver
import util.DimensionCalculator

internal class HtmlNudgeViewEngine(
    context: Context,
    sdkInstance: SdkInstance,
    val nudgePayload: NudgePayload,
    viewCreationMeta: CampaignMeta
) : HtmlViewEngine(context, sdkInstance, nudgePayload, viewCreationMeta) {
    override fun createPrimaryContainer(): RelativeLayout {
        sdkInstance.logger.log {
            "$logTag createPrimaryContainer(): $viewCreationMeta"
        }
        val containerView = RelativeLayout(InAppModuleManager.currentActivity())
        val nudgeId = nudgePayload.viewId
        val position = nudgePayload.position
        containerView.id = nudgeId
        val style = nudgePayload.style
        val dimensions = viewCreationMeta.dimensions
        val containerWidth = DimensionCalculator.calculateDimension(dimensions.width, style.width)
        val containerHeight = DimensionCalculator.calculateDimension(dimensions.height, style.height)
        val containerDimensions = Dimensions(containerWidth, containerHeight)
        sdkInstance.logger.log {
            logTag + " createPrimaryContainer(): Height: " + containerDimensions.height + " - " + "Width: " + containerDimensions.width
        }
        // These params are attached now and changed below; the later margin and gravity writes
        // reach the view because it holds this same object.
        val layoutParams = FrameLayout.LayoutParams(containerDimensions.width, containerDimensions.height)
        containerView.layoutParams = layoutParams

        val fileSaver = ImageFileSaver(context, sdkInstance)
        val bootstrapPath = fileSaver.getFilePath(campaign.campaignId + "/html", "")
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it, so the HTML may load after this method has returned the container.
        InAppModuleManager.currentActivity().runOnUiThread(LoadHtmlResourceTask(this, bootstrapPath, containerView))

        // Any margin failure, including the unsupported-position exception from
        // transformMarginForInAppPosition, is logged and swallowed, leaving the params with their
        // default zero margins.
        try {
            sdkInstance.logger.log {
                "$logTag setContainerMargin(): ViewCreationMeta : $viewCreationMeta"
            }
            val margin = transformMarginForInAppPosition(style.margin, position)
            sdkInstance.logger.log {
                "$logTag setContainerMargin(): Transformed Margin Spacing : $margin"
            }
            layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$logTag setContainerMargin(): "
            }
        }
        sdkInstance.logger.log {
            "getLayoutGravityFromPositionForHtmlNudge() : position: $position"
        }
        // Example: BOTTOM_LEFT gives Gravity.BOTTOM or Gravity.START, pinning the nudge to the
        // bottom start corner. An unsupported position throws here even though the margin step
        // above only logged it.
        val gravity = when (position) {
            InAppPosition.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            InAppPosition.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            InAppPosition.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
            InAppPosition.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
            else -> throw CouldNotCreateViewException("Unsupported InApp position: $position")
        }
        sdkInstance.logger.log {
            "getLayoutGravityFromPositionForHtmlNudge() : gravity: $gravity"
        }
        layoutParams.gravity = gravity
        // The container takes focus only when none of its descendants wants it.
        containerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        return containerView
    }

    @Throws(CouldNotCreateViewException::class)
    fun transformMarginForInAppPosition(margin: Margin, position: InAppPosition): Spacing {
        // The style margin is first resolved against the meta dimensions, and the offsets below
        // are added on top of that result.
        val processedMargin = DimensionCalculator.calculateSpacing(viewCreationMeta.dimensions, margin)
        sdkInstance.logger.log {
            "$logTag transformMarginForInAppPosition() : Position: $position, Margin: $margin"
        }
        sdkInstance.logger.log {
            "$logTag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: $viewCreationMeta"
        }
        // The resource flag decides whether the offset is added to the bottom margin
        val shouldApplyBottomOffset = context.resources.getBoolean(R.bool.moe_inapp_bottom_offset_needed)
        // Example: a processed bottom of 16 and a bottomOffset of 40 give a bottom margin of 56
        // with the flag on and 16 with it off.
        val bottomOffsetToApply = if (shouldApplyBottomOffset) viewCreationMeta.bottomOffset else 0
        val topOffsetToApply =
            if (context.resources.getBoolean(R.bool.moe_inapp_bottom_offset_needed)) 0 else viewCreationMeta.bottomOffset
        return when (position) {
            // TOP always adds topOffset, with no resource flag; for example, a top of 10 plus a
            // topOffset of 24 gives 34.
            InAppPosition.TOP -> Spacing(
                left = processedMargin.left,
                right = processedMargin.right,
                top = processedMargin.top + viewCreationMeta.topOffset,
                bottom = processedMargin.bottom
            )

            InAppPosition.BOTTOM, InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM_RIGHT -> Spacing(
                left = processedMargin.left,
                right = processedMargin.right,
                top = processedMargin.top,
                bottom = processedMargin.bottom + bottomOffsetToApply
            )

            else -> throw CouldNotCreateViewException("Unsupported InApp position: $position")
        }
    }

    val logTag: String = "InApp_9.1.0_HtmlNudgeViewEngine"
}
