package com.moengage.inapp.internal.engine.builder.widgets

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.scaleBitmap
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.repository.InAppFileManager
import model.Widget
import inapp.model.WidgetBuilderMeta
import app.config.Dimensions

/**
 * Represents a close button widget used to close out of the in-app campaign.
 */
internal class CloseButtonWidget(widgetBuilderMeta: WidgetBuilderMeta) : BaseWidget(widgetBuilderMeta) {

    private val tag = "InApp_9.1.0_CloseButtonWidget"

    /**
     * Create a new View for the close button widget. We will load the close button image using the component's
     * content. If the close button image is not available, we will load the default close button image. We will
     * scale the image to the desired size and set it to the close button.
     *
     * @param widget The [Widget] object for the close button.
     * @param parentOrientation The [Orientation] of the parent view.
     * @return A [View] instance for the close button.
     */
    fun create(
        widget: Widget,
        parentOrientation: Orientation,
        toExclude: Dimensions,
    ): View {
        val sdkInstance = widgetBuilderMeta.sdkInstance
        sdkInstance.logger.log { "$tag create() : Will create close button.$widget" }
        val closeButtonComponent = widget.component
        val context = widgetBuilderMeta.context
        // The bundled close image is used both when content is null and when getBitmap returns
        // null, because the elvis covers the whole let result.
        val closeButtonImage = closeButtonComponent.content?.let {
            val fileManager = InAppFileManager(context, sdkInstance)
            fileManager.getBitmap(
                context,
                closeButtonComponent.content,
                widgetBuilderMeta.placementMeta.folderName
            )
        } ?: BitmapFactory.decodeResource(context.resources, R.drawable.moe_close_button)

        val density = widgetBuilderMeta.density
        // The view is a 48 dp square with a 24 dp image and 8 dp padding. At density 3 that is 144
        // px, 72 px and 24 px, leaving 96 px inside for the 72 px image.
        val height = (48 * density).toInt()
        val imageSize = (24 * density).toInt()
        val closeButton = ImageView(context)
        // A null bitmap skips scaling, and setImageBitmap(null) then leaves the view without an
        // image.
        val scaledBitmap = closeButtonImage?.let {
            sdkInstance.logger.log { "$tag create(): scaling close button." }
            closeButtonImage.scaleBitmap(Dimensions(width = imageSize, height = imageSize))
        }
        closeButton.setImageBitmap(scaledBitmap)

        val layoutParams = RelativeLayout.LayoutParams(height, height)

        val padding = 8 * density
        closeButton.setPadding(
            padding.toInt(),
            padding.toInt(),
            padding.toInt(),
            padding.toInt()
        )
        closeButton.layoutParams = layoutParams
        // This marks the view as able to take clicks. No listener is attached in this method.
        closeButton.isClickable = true
        // This stays null when the component has no accessibility data.
        closeButton.contentDescription = closeButtonComponent.accessibilityData?.contentDescription
        sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
        return closeButton
    }
}
