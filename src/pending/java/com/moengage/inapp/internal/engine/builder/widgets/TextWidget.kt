/*
 * Builds a TextView for a text widget from its component content and TextStyle. It sets font size
 * and colour, and a font resource looked up by name. It sizes the view to the campaign-computed
 * width minus the excluded width, with wrap-content height. Padding, margins, background colour,
 * border, gravity, visibility and line limit follow from the style. When the style has a focused
 * state, the finished view is passed to the updateStartFocusView callback supplied at
 * construction, so that caller can track which view starts focused.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.config.Dimensions
import com.moengage.inapp.internal.engine.applyBackground
import com.moengage.inapp.internal.engine.applyBorder
import com.moengage.inapp.internal.engine.applyLayoutAlignment
import com.moengage.inapp.internal.engine.getColorValue
import com.moengage.inapp.internal.engine.getGravity
import com.moengage.inapp.internal.engine.getTextColor
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType
import inapp.style.TextStyle
import U0.f_2
import inapp.dimension.DimensionCalculator
import inapp.model.Widget
import inapp.model.WidgetBuilderMeta

/**
 * updateStartFocusView is called with the new TextView only when its style defines a
 * focusedStateStyle.
 */
internal class TextWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    val updateStartFocusView: (View) -> Unit,
) : BaseWidget(widgetBuilderMeta) {

    private val logTag = "InApp_9.1.0_TextWidget"

    /**
     *  Will create text view
     *  @param widget Widget model
     *  @param parentOrientation Orientation of the parent container
     *  @param toExclude Dimensions excluded from the width
     *
     *  @return TextView
     */
    @SuppressLint("DiscouragedApi")
    fun createTextView2(
        widget: Widget,
        parentOrientation: Orientation,
        toExclude: Dimensions,
    ): TextView {
        val sdkInstance = widgetBuilderMeta.sdkInstance
        val deviceDensity = widgetBuilderMeta.density

        sdkInstance.logger.log(message = { "$logTag create() : Will create text widget: $widget" })
        val context = widgetBuilderMeta.context
        val textView = TextView(context)

        val component = widget.component
        textView.text = component.content

        // Keeps the content's casing as written instead of any all-caps styling.
        textView.isAllCaps = false
        val textStyle = widget.component.style as TextStyle

        // TextView.setTextSize(float) treats the value as scaled pixels (sp).
        textView.textSize = textStyle.font.size

        textView.setTextColor(getTextColor(sdkInstance, textStyle))

        // Add the typeface
        val appResources: Resources = widgetBuilderMeta.context.resources
        val packageName: String = widgetBuilderMeta.context.packageName
        @SuppressLint("DiscouragedApi") val resourceId
            = appResources.getIdentifier(textStyle.font.name, "font", packageName)
        // getIdentifier returns 0 when no font resource has that name, so the TextView then keeps
        // its default typeface.
        if (resourceId > 0) {
            textView.typeface = f_2.b(widgetBuilderMeta.context, resourceId)
        }

        val campaignMeta = widgetBuilderMeta.campaignMeta
        val widgetDimensions = DimensionCalculator.calculateDimensions(campaignMeta.dimensions, textStyle)
        // Unlike the rating widget, the excluded width is subtracted for every campaign type: 500
        // px minus 100 px gives 400 px.
        widgetDimensions.width = widgetDimensions.width - toExclude.width

        sdkInstance.logger.log(message = { "$logTag createTextView() : Campaign Dimension: $widgetDimensions" })
        sdkInstance.logger.log(message = { "$logTag createTextView() : toExclude: $toExclude" })
        // The computed height is discarded so the text's own line count sets the view height.
        widgetDimensions.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val padding = DimensionCalculator.calculatePadding(textStyle.padding, campaignMeta.dimensions)

        sdkInstance.logger.log(message = { "$logTag createTextView() : Padding: $padding" })
        textView.setPadding(padding.left, padding.top, padding.right, padding.bottom)

        sdkInstance.logger.log(message = { "$logTag createTextView() : Final Dimensions: $widgetDimensions" })
        val layoutParams = LinearLayout.LayoutParams(widgetDimensions.width, widgetDimensions.height)
        layoutParams.applyLayoutAlignment(parentOrientation, textStyle)
        val margin = DimensionCalculator.calculateMargin(campaignMeta.dimensions, textStyle.margin)
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        textView.layoutParams = layoutParams

        val background = GradientDrawable()

        // A fill colour is set only when both the background style and its colour exist; otherwise
        // the drawable stays unfilled.
        textStyle.background?.let { backgroundStyle ->
            backgroundStyle.color?.let {
                background.setColor(getColorValue(it))
            }
        }

        textStyle.border?.let { border ->
            applyBorder(border, background, deviceDensity)
        }

        textView.applyBackground(background)

        // set gravity
        textStyle.textAlignment.getGravity()?.let {
            // The alignment's gravity is OR-ed onto CENTER rather than replacing it.
            textView.gravity = Gravity.CENTER or it
        } ?: run {
            // With no alignment gravity, NON_INTRUSIVE campaigns center only FEEDBACK_TEXT views,
            // leaving other text at the TextView default, while all other campaign types center
            // the text.
            if (widgetBuilderMeta.campaignPayload.type == "NON_INTRUSIVE") {
                if (widget.viewType == ViewType.FEEDBACK_TEXT) {
                    textView.gravity = Gravity.CENTER
                }
            } else {
                textView.gravity = Gravity.CENTER
            }
        }

        // Maps the style's visibility onto the Android View visibility constant.
        val visibility = textStyle.visibility.toViewVisibility()
        textView.visibility = visibility

        // -1 means no line limit; any other value caps the lines and ends the last one with an
        // ellipsis.
        if (textStyle.maxLines != -1) {
            textView.maxLines = textStyle.maxLines

            textView.ellipsize = TextUtils.TruncateAt.END
        }

        if (textStyle.focusedStateStyle != null) {
            updateStartFocusView(textView)
        }

        sdkInstance.logger.log(message = { "$logTag create() : widget: $widget creation completed" })
        return textView
    }
}
