/*
 * Builds the interactive rating view for an in-app campaign widget and returns it as a plain View.
 * When the view type is RATING it builds a MoERatingBar and applies a star colour and a half or
 * whole step. Otherwise it builds a MoECustomRatingBar with the component's rating icons, whole
 * steps and a RatingChangeListener. Both paths then run the same steps: width from the campaign
 * dimensions, height from the style's realHeight scaled by density, the optional NON_INTRUSIVE
 * width cut, layout alignment, margins, and a border drawable. The nested Function0 classes build
 * log text lazily from the widget's private logTag.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.config.Dimensions
import com.moengage.inapp.internal.engine.applyBackground
import com.moengage.inapp.internal.engine.applyBorder
import com.moengage.inapp.internal.engine.applyLayoutAlignment
import com.moengage.inapp.internal.engine.getColorValue
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.RatingType
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.widgets.ratingbar.BaseRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoERatingBar
import inapp.component.CustomRatingComponent
import inapp.dimension.DimensionCalculator
import inapp.model.Widget
import inapp.model.WidgetBuilderMeta
import inapp.style.BaseRatingStyle
import inapp.style.CustomRatingStyle
import inapp.style.RatingStyle

/**
 * viewType alone decides which bar kind and which style class createRatingView expects.
 */
internal class RatingWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    val viewType: ViewType,
    val inAppView: RelativeLayout
) : BaseWidget(widgetBuilderMeta) {

    private val logTag: String = "InApp_9.1.0_RatingWidget"

    /**
     * Casts widget.component.style to RatingStyle or CustomRatingStyle according to viewType, so a
     * style of the other kind throws ClassCastException; the custom path also requires a
     * CustomRatingComponent.
     */
    fun createRatingView(
        widget: Widget,
        parentOrientation: Orientation,
        toExclude: Dimensions,
    ): View {
        val sdkInstance = widgetBuilderMeta.sdkInstance
        sdkInstance.logger.log(message = { "$logTag create() : Will create rating widget: $widget, viewType: $viewType" })

        val widgetDimension: Dimensions
        val baseRatingBar: BaseRatingBar
        val baseStyle: BaseRatingStyle

        val context = widgetBuilderMeta.context
        val deviceDensity = widgetBuilderMeta.density
        val campaignMeta = widgetBuilderMeta.campaignMeta

        // star rating bar for RATING views, custom rating bar otherwise
        if (viewType == ViewType.RATING) {
            val ratingBar = MoERatingBar(context)
            baseRatingBar = ratingBar
            val ratingStyle = widget.component.style as RatingStyle
            baseStyle = ratingStyle
            // ratingCount sets how many stars the bar draws.
            baseRatingBar.numStars = baseStyle.ratingCount

            // With half steps a 5-star bar accepts 0.5, 1.0, … 5.0, which is ten positions;
            // without them it accepts only 1 through 5.
            if (ratingStyle.halfStepAllowed) {
                baseRatingBar.stepSize = 0.5f
            } else {
                baseRatingBar.stepSize = 1f
            }

            ratingBar.color = getColorValue(ratingStyle.color)

            // Height is realHeight times density, truncated by toInt(): a realHeight of 41 at
            // density 2.5 gives 102.5, which becomes 102 px.
            widgetDimension = Dimensions(
                width = DimensionCalculator.calculateDimensions(campaignMeta.dimensions, baseStyle).width,
                height = (baseStyle.realHeight * deviceDensity).toInt()
            )
        } else {
            val customRatingBar = MoECustomRatingBar(context, RatingType.STAR)
            baseRatingBar = customRatingBar
            baseStyle = widget.component.style as CustomRatingStyle
            baseRatingBar.numStars = baseStyle.ratingCount
            // Custom icon bars always move in whole steps, whatever the style says.
            baseRatingBar.stepSize = 1f
            val component: CustomRatingComponent = widget.component as CustomRatingComponent
            customRatingBar.setRatingIcons(component.ratingIcons)

            widgetDimension = Dimensions(
                width = DimensionCalculator.calculateDimensions(campaignMeta.dimensions, baseStyle).width,
                height = (baseStyle.realHeight * deviceDensity).toInt()
            )

            sdkInstance.logger.log(message = { "$logTag setOnCustomRatingBarChangeListener() : " })
            // Only the custom bar gets a change listener here; the star bar returned by the RATING
            // branch has none attached in this method.
            baseRatingBar.setOnRatingBarChangeListener(
                RatingChangeListener(this, widget, customRatingBar)
            )
            sdkInstance.logger.log(message = { "$logTag setOnCustomRatingBarChangeListener() : completed" })

        }
        // Applied to both bar kinds after either branch has run.
        baseRatingBar.setIsIndicator(false)

        // non-intrusive nudges leave out the excluded width
        if (widgetBuilderMeta.campaignPayload.type == "NON_INTRUSIVE") {
            // For example, a 600 px width with 120 px excluded becomes 480 px; height is
            // untouched, and other campaign types keep the full width.
            widgetDimension.width = widgetDimension.width - toExclude.width
        }

        sdkInstance.logger.log(message = { "$logTag create() : Campaign dimensions: $widgetDimension" })

        // Uses the width after any cut and the density-scaled height, then aligns the bar for the
        // parent's orientation.
        val layoutParams = LinearLayout.LayoutParams(widgetDimension.width, widgetDimension.height)
        layoutParams.applyLayoutAlignment(parentOrientation, baseStyle)

        // Margins are scaled against the campaign dimensions, the same way as the width.
        val margin = DimensionCalculator.calculateMargin(campaignMeta.dimensions, baseStyle.margin)
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)

        baseRatingBar.layoutParams = layoutParams

        // Unlike text widgets, no fill colour is set, so the drawable carries only the optional
        // border; it is applied even when there is no border.
        val background = GradientDrawable()

        baseStyle.border?.let { border ->
            applyBorder(border, background, deviceDensity)
        }
        baseRatingBar.applyBackground(background)

        sdkInstance.logger.log(message = { "$logTag create() : widget: $widget creation completed" })

        return baseRatingBar
    }

    /**
     * Implements Function0<String> so it can be passed as the logger's message, and the text is
     * built only when invoked; nested classes can read the outer private logTag.
     */
    internal class RatingChangedLog(
        private val ratingWidget: RatingWidget,
        private val rating: Float,
    ) : Function0<String> {
        override fun invoke(): String {
            return "${ratingWidget.logTag} setOnCustomRatingBarChangeListener() : onRatingChanged() : rating: $rating"
        }
    }

    internal class RatingChangeActionNullLog(
        private val ratingWidget: RatingWidget,
    ) : Function0<String> {
        override fun invoke(): String {
            return "${ratingWidget.logTag} setOnCustomRatingBarChangeListener() onRatingChanged() :" +
                " rating change action is null."
        }
    }

    /**
     * Carries the rating value so the message names the rating that had no matching icon.
     */
    internal class RatingIconNotFoundLog(
        private val ratingWidget: RatingWidget,
        private val rating: Float,
    ) : Function0<String> {
        override fun invoke(): String {
            return "${ratingWidget.logTag} setOnCustomRatingBarChangeListener() : " +
                "Couldn't find rating icon for rating $rating"
        }
    }

    internal class ActivityNullLog(
        private val ratingWidget: RatingWidget,
    ) : Function0<String> {
        override fun invoke(): String {
            return "${ratingWidget.logTag} addAction() : Activity is null, Returning"
        }
    }

    /**
     * Returns only the tag and method prefix, with a leading space, for other log text to follow.
     */
    internal class ListenerPrefixLog(
        private val ratingWidget: RatingWidget,
    ) : Function0<String> {
        override fun invoke(): String {
            return " ${ratingWidget.logTag} setOnCustomRatingBarChangeListener() : "
        }
    }
}
