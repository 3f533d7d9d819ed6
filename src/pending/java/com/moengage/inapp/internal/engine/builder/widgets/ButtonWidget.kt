package com.moengage.inapp.internal.engine.builder.widgets

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.moengage.inapp.internal.calculateViewDimensions
import com.moengage.inapp.internal.engine.applyStyleToLayoutParams
import com.moengage.inapp.internal.engine.getBackgroundDrawable
import com.moengage.inapp.internal.engine.getGravity
import com.moengage.inapp.internal.engine.getTextColor
import com.moengage.inapp.internal.engine.setBackground
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ButtonStyle
import layout.calculateDimensions
import layout.calculateMargin
import layout.calculatePadding
import layout.resolve
import model.Widget
import inapp.model.WidgetBuilderMeta
import app.config.Dimensions

/**
 * The ButtonWidget class represents a button widget that extends the BaseWidget. It provides
 * functionality to create and customize a button based on the provided widget configuration
 * and parent orientation.
 *
 * @property widgetBuilderMeta The metadata required for building the widget.
 * @property updateStartFocusView Function to update the start focus view of the button.
 */
internal class ButtonWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (View) -> Unit,
) : BaseWidget(widgetBuilderMeta) {

    private val logTag = "InApp_9.1.0_ButtonWidget"

    /**
     * Creates a button widget based on the provided widget configuration and orientation.
     *
     * @param widget The widget configuration containing content and style.
     * @param parentOrientation The orientation of the parent container.
     * @param toExclude Dimensions whose width is removed for non-intrusive campaigns.
     * @return A Button view styled according to the widget configuration.
     */
    internal fun create(
        widget: Widget,
        parentOrientation: Orientation,
        toExclude: Dimensions,
    ): View {
        val sdkInstance = widgetBuilderMeta.sdkInstance
        sdkInstance.logger.log { " $logTag create() : Will create button widget: $widget" }
        val context = widgetBuilderMeta.context
        val button = Button(context).apply {
            text = widget.component.content
            // Keeps the content's case exactly as given instead of letting a button style
            // uppercase it.
            isAllCaps = false
        }

        // The component's style must be a ButtonStyle; any other style type throws
        // ClassCastException here.
        val buttonStyle = widget.component.style as ButtonStyle
        sdkInstance.logger.log { " $logTag create() : Style: $buttonStyle" }
        // This setter takes scaled pixels (sp), so the font size is used as sp.
        button.textSize = buttonStyle.font.size
        button.setTextColor(getTextColor(sdkInstance, buttonStyle))

        val fontName = buttonStyle.font.name
        // getIdentifier returns 0 when no font resource has this name, so the typeface is set only
        // for a positive id and the default font stays otherwise.
        val fontResId = context.resources.getIdentifier(fontName, "font", context.packageName)
        if (fontResId > 0) {
            button.typeface = ResourcesCompat.getFont(context, fontResId)
        }

        val controllerDimensions = widgetBuilderMeta.campaignMeta
            .dimensions
            .calculateDimensions(widget.component.style)
        sdkInstance.logger.log { " $logTag create() : Campaign Dimension: $controllerDimensions" }
        var padding = buttonStyle.padding.calculatePadding(widgetBuilderMeta.campaignMeta.dimensions)
        sdkInstance.logger.log { " $logTag create() : Padding: $padding" }

        button.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        // Runs after setPadding, so the padding is already on the view when its size is
        // calculated.
        val calculatedDimension = button.calculateViewDimensions()
        sdkInstance.logger.log { " $logTag create() : Calculated Dimensions: $calculatedDimension" }

        // Converts minHeight from dp to pixels and truncates, e.g. 40 dp at density 2.75 gives 110
        // px.
        val minimumHeight = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                buttonStyle.minHeight.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        sdkInstance.logger.log { " $logTag create() : Minimum height for widget: $minimumHeight" }

        // The height from calculateDimensions is replaced only when the calculated height falls
        // below the minimum.
        if (minimumHeight <= calculatedDimension.height) {
            // do nothing, calculated height already meets the minimum
        } else {
            controllerDimensions.height = minimumHeight
        }

        if (widgetBuilderMeta.placementMeta.type == "NON_INTRUSIVE") {
            // Non-intrusive placements give up the excluded width, e.g. 1080 - 120 leaves 960 px.
            controllerDimensions.width -= toExclude.width
        }
        sdkInstance.logger.log { " $logTag create() : Final Dimensions: $controllerDimensions" }

        // With a width override the button fills the parent's width, and only the computed height
        // is kept.
        val layoutParams = if (widgetBuilderMeta.placementMeta.resolve().widthOverride != null) {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                controllerDimensions.height,
            )
        } else {
            LinearLayout.LayoutParams(
                controllerDimensions.width,
                controllerDimensions.height,
            )
        }.apply { applyStyleToLayoutParams(parentOrientation, buttonStyle) }

        val margin = widgetBuilderMeta.campaignMeta.dimensions.calculateMargin(buttonStyle.margin)
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)

        button.layoutParams = layoutParams
        setBackground(
            button,
            getBackgroundDrawable(
                sdkInstance,
                widgetBuilderMeta.density,
                buttonStyle
            )
        )
        val alignment = buttonStyle.textAlignment
                .getGravity()
        // A null text alignment adds nothing, which leaves the gravity as plain CENTER.
        button.gravity = Gravity.CENTER or (alignment ?: 0)

        if (buttonStyle.focusedStateStyle != null) {
            // Only buttons that have a focused-state style are passed on as the start focus view.
            updateStartFocusView(button)
        }
        return button
    }
}
