/*
 * Builds an Android ImageView for an in-app image widget, loading either a GIF file or a bitmap
 * for the widget's content and sizing it from the campaign and container styles. create() works
 * out the target size through getImageDimensions(), subtracts the space the caller excludes, and
 * then derives the height from the image's own aspect ratio. It then replaces the view's layout
 * params with FrameLayout params that carry that size plus gravity and margins, and sets padding
 * and the content description. A GIF whose container style has a display size is handed to
 * ImageNudgeBuilder, which returns its own container instead of the bare ImageView.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.inapp.internal.engine.builder.nudges.ImageNudgeBuilder
import com.moengage.inapp.internal.engine.j
import com.moengage.inapp.internal.engine.u
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.k
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.r
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.s
import app.config.Dimensions
import java.io.File
import logmessages.AndroidUtils
import model.Widget
import model.WidgetBuilderMeta
import inapp.style.ContainerStyle
import style.ImageStyle
import utils.DimensionCalculator
import utils.StyleResolver

/**
 * primaryContainer is only passed on to ImageNudgeBuilder for resizable GIFs; it is never modified
 * here.
 */
internal class ImageWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val primaryContainer: RelativeLayout,
) : a_2(widgetBuilderMeta) {
    private val logTag = "InApp_9.1.0_ImageWidget"

    /**
     * Throws ImageNotFoundException when the GIF file is missing or the bitmap cannot be loaded,
     * and UnsupportedOperationException when the k() check fails. In both cases no view is
     * returned.
     */
    @Throws(ImageNotFoundException::class)
    fun create(widget: Widget, parentOrientation: Orientation, toExclude: Dimensions): View {
        val sdkInstance = a.sdkInstance
        sdkInstance.logger.log { "$logTag create() : Will create image widget: $widget" }
        // This check runs before the content is inspected, so it rejects static images as well as
        // GIFs.
        if (!k()) {
            sdkInstance.logger.log(1) { "$logTag create() : Image is of gif type, Glide dependency is missing" }
            throw UnsupportedOperationException("Library support not found: Image and GIF require Glide library.")
        }
        val widgetProperties = widget.component
        val source = widgetProperties.content
        val isGif = source != null && AndroidUtils.isGif(source)
        val builderMeta = a
        val resolveContainerStyle = StyleResolver.getContainerStyle(builderMeta.payload)
        val displaySize = resolveContainerStyle.displaySize
        // Only a GIF can be resizable, and only when the container style gives a display size;
        // every later branch on isResizable depends on this.
        val isResizable = isGif && displaySize != null
        val accessibilityData = widgetProperties.accessibilityData
        val dimensions = builderMeta.viewCreationMeta.deviceDimensions
        val style = widgetProperties.style as ImageStyle
        val imageDimensions = getImageDimensions(resolveContainerStyle, style, isResizable)
        // Only the width of this result is used as given. Both loading branches overwrite the
        // height with an aspect-ratio value.
        val finalDimensions = Dimensions(
            imageDimensions.width - toExclude.width,
            imageDimensions.height - toExclude.height
        )

        val context = builderMeta.context
        val imageView = ImageView(context)
        var gifFile: File? = null
        if (isGif) {
            sdkInstance.logger.log { "$logTag loadGif() : will load gif in ImageView." }

            source?.let { gifUrl: String ->
                val file = InAppFileManager(context, sdkInstance)
                    .d(gifUrl, builderMeta.payload.campaignId)
                // A null result and a file that no longer exists on disk both count as a download
                // failure.
                if (file == null || !file.exists()) {
                    throw ImageNotFoundException("Gif Download failure")
                }

                gifFile = file
                sdkInstance.logger.log { "$logTag loadGif() : Real dimensions: ViewDimension(width:${style.realWidth.toInt()}, height: ${style.realHeight.toInt()}" }
                // The height follows the style's real size, not the file. For example, a width of
                // 300 with a real size of 480x270 gives 300 * 270 / 480 = 168.75, which truncates
                // to 168.
                finalDimensions.height =
                    (finalDimensions.width * style.realHeight / style.realWidth).toInt()
                sdkInstance.logger.log { "$logTag loadGif() : Final Dimensions: $finalDimensions" }
                if (isResizable) {
                    val params = FrameLayout.LayoutParams(finalDimensions.width, finalDimensions.height)
                    params.gravity = Gravity.CENTER
                    imageView.layoutParams = params
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                } else {
                    imageView.layoutParams = LinearLayout.LayoutParams(finalDimensions.width, finalDimensions.height)
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                r(sdkInstance, context, imageView, file, style.border, builderMeta.densityScale)
                sdkInstance.logger.log { "$logTag loadGif() : completed" }
            }
        } else {
            sdkInstance.logger.log { "$logTag loadBitmap() : will load bitmap in ImageView." }

            source?.let { iUrl: String ->
                val loadedBitmap = InAppFileManager(
                    context, sdkInstance
                ).e(context, iUrl, builderMeta.payload.campaignId)
                if (loadedBitmap == null) {
                    throw ImageNotFoundException("Image download failure")
                }
                val imageDimension = Dimensions(loadedBitmap.width, loadedBitmap.height)
                sdkInstance.logger.log { "$logTag loadBitmap() : Image dimensions: $imageDimension" }
                // The height uses integer arithmetic on the bitmap's pixel size. For example, a
                // width of 300 and a 600x400 bitmap give 300 * 400 / 600 = 200.
                finalDimensions.height = (finalDimensions.width * imageDimension.height / imageDimension.width)
                sdkInstance.logger.log { "$logTag loadBitmap() : Final dimensions: $finalDimensions" }
                imageView.layoutParams = LinearLayout.LayoutParams(finalDimensions.width, finalDimensions.height)
                // The bitmap is resized to the final dimensions before it is passed on, so it
                // matches the layout size set just above.
                val resizedBitmap = j(loadedBitmap, finalDimensions)
                s(
                    builderMeta.densityScale, sdkInstance,
                    context, imageView,
                    resizedBitmap,
                    style.border,
                    false
                )
                sdkInstance.logger.log { "$logTag loadBitmap() : completed" }
            }
        }

        // The size set in either branch is kept, and the earlier params object is discarded.
        // Gravity and margins are set only on this new one.
        val layoutParams = FrameLayout.LayoutParams(imageView.layoutParams.width, imageView.layoutParams.height)
        if (isResizable) {
            layoutParams.gravity = Gravity.CENTER
        } else {
            // An alignment from the style takes priority. If u() gives no gravity, a vertical
            // parent centres the image horizontally; otherwise no gravity is set.
            val globalGravity = u(style.viewAlignment)
            if (globalGravity != null) {
                layoutParams.gravity = globalGravity
            } else if (Orientation.VERTICAL == parentOrientation) {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        // Margins and padding are both scaled against the device dimensions, not against the
        // image's size.
        val margin = DimensionCalculator.getMarginSpacing(dimensions, style.margin)
        sdkInstance.logger.log { "$logTag create() : Image marginSpacing: $margin" }
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        imageView.layoutParams = layoutParams
        val padding = DimensionCalculator.getPaddingSpacing(style.padding, dimensions)
        sdkInstance.logger.log { "$logTag create() : Image Padding: $padding" }
        imageView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        // A null accessibility text leaves the view with no content description.
        imageView.contentDescription = accessibilityData?.text

        // For a resizable GIF, the caller gets the container from ImageNudgeBuilder, built with
        // the same toExclude, rather than the ImageView itself.
        return if (isResizable) {
            sdkInstance.logger.log { "$logTag create() : resizeable gif, creating container" }
            ImageNudgeBuilder(builderMeta, imageView, gifFile, style).k(parentOrientation, primaryContainer, toExclude)
        } else {
            sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }
            imageView
        }
    }

    /**
     * Extract image dimensions depending upon:
     * - isResizable: as non resizable image have a style for the dimensions
     * whereas resizable image (image nudge) have these dimensions in the container style.
     * - FullScreen: as a special case we have fullscreen flag in the container.
     */
    private fun getImageDimensions(
        containerStyle: ContainerStyle,
        imageStyle: ImageStyle,
        isResizable: Boolean
    ): Dimensions {
        val sdkInstance = a.sdkInstance
        sdkInstance.logger.log { "$logTag getImageDimensions() : " }
        val dimensions = a.viewCreationMeta.deviceDimensions
        // A resizable image takes its size from the container style and ignores the image style's
        // dimensions.
        val imageDimensions = if (isResizable) {
            val displaySize = containerStyle.displaySize
            // A full-screen container is sized from the whole view-creation metadata. Any other
            // display size is resolved against the device dimensions only.
            if (displaySize == DisplaySize.FULLSCREEN) {
                val fullScreenDimension = DimensionCalculator.getFullScreenDimensions(a.viewCreationMeta, containerStyle)
                sdkInstance.logger.log { "$logTag getImageDimensions(): fullscreen Dimensions: $fullScreenDimension" }
                fullScreenDimension
            } else {
                DimensionCalculator.getViewDimensions(dimensions, containerStyle)
            }
        } else {
            DimensionCalculator.getViewDimensions(dimensions, imageStyle)
        }
        sdkInstance.logger.log { "$logTag getImageDimensions(): campaign Dimensions:$imageDimensions" }
        return imageDimensions
    }
}
