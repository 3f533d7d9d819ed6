/*
 * Creates a video widget by delegating all view construction to a VideoNudgeBuilder made from the
 * shared builder metadata and the widget. The primary container and the excluded dimensions are
 * passed through unchanged, the latter as the non-intrusive nudge meta.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.View
import android.widget.RelativeLayout
import app.config.Dimensions
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.enums.Orientation
import inapp.model.Widget
import inapp.model.WidgetBuilderMeta

internal class VideoWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    val primaryContainer: RelativeLayout,
) : BaseWidget(widgetBuilderMeta) {

    private val logTag: String = "InApp_9.1.0_VideoWidget"

    /**
     * The declared exceptions come from VideoNudgeBuilder.createView and propagate to the caller
     * unhandled.
     */
    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class)
    fun createVideoView(
        widget: Widget,
        parentOrientation: Orientation,
        toExclude: Dimensions,
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$logTag create(): will create video view" },
        )
        // A new builder is made on each call, so no video state is kept between widgets.
        val videoNudgeBuilder = VideoNudgeBuilder(widgetBuilderMeta, widget)
        return videoNudgeBuilder.createView(
            parentOrientation = parentOrientation,
            primaryContainer = primaryContainer,
            nonIntrusiveNudgeMeta = toExclude,
        )
    }
}
