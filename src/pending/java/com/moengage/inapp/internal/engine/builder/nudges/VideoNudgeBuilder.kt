/*
 * Builds the video widget of a nudge. It resolves the campaign's locally stored video to a URI,
 * reads the video's width, height and audio flag, and sizes a VideoView to the campaign width
 * while keeping the video's aspect ratio. A hidden control layer on top holds play and pause views
 * and, only when the video has audio, mute and unmute views. The error, prepared and completion
 * listeners and the playback callback are all handed this builder, so they share its videoView,
 * mediaPlayer and logTag. updateVolume reads mediaPlayer, a lateinit field, so it must be assigned
 * before the mute or unmute view is clicked.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.InAppStaticImageType
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.widgets.MoEVideoView
import inapp.component.VideoComponent
import app.config.Dimensions
import inappmodel.VideoMetadata
import inappmodel.Widget
import inappmodel.WidgetBuilderMeta
import playback.VideoPlaybackCallback
import inapp.style.ContainerStyle
import viewdimension.DimensionCalculator

/**
 * Builds the video widget of a nudge.
 *
 * @param widgetBuilderMeta The widget builder meta containing context, SdkInstance, and campaign details.
 * @param inAppWidget The in-app widget to be rendered.
 */
internal class VideoNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    val inAppWidget: Widget,
) : ResizeableNudgeBuilder(widgetBuilderMeta) {
    /**
     * Prefix of every log line from this builder; the log-message classes in this package read it
     * too.
     */
    val logTag = "InApp_9.1.0_VideoNudgeBuilder"

    /**
     * Created together with the builder, so a single video view is used for the builder's whole
     * life; createView attaches listeners to it and adds it to the returned layout.
     */
    val videoView: MoEVideoView = MoEVideoView(
        widgetBuilderMeta.context,
        widgetBuilderMeta.sdkInstance
    )
    /**
     * Resolves the campaign's video file name to a local URI in createView.
     */
    val fileManager: InAppFileManager = InAppFileManager(
        context = widgetBuilderMeta.context,
        sdkInstance = widgetBuilderMeta.sdkInstance
    )

    /**
     * Unchecked cast at construction: a widget whose payload is not a VideoComponent makes the
     * constructor throw ClassCastException.
     */
    val videoWidgetPayload: VideoComponent = inAppWidget.payload as VideoComponent
    /**
     * Must be assigned before updateVolume runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaPlayer: MediaPlayer

    /**
     * Creates the video view for the nudge.
     *
     * @param parentOrientation The orientation of the parent container.
     * @param primaryContainerLayout The primary container layout of the nudge.
     * @param toExclude [Dimensions] which need to exclude from final view's [Dimensions].
     * @return The created video view.
     * @throws CouldNotCreateViewException if an error occurs while creating the video view.
     * @throws VideoNotFoundException if the video file for the URL is not found.
     */
    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class)
    fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: Dimensions
    ): FrameLayout {
        val sdkInstance = widgetBuilderMeta.sdkInstance

        sdkInstance.logger.log {
            "$logTag createView() : Will create video widget: $inAppWidget"
        }

        // Plain cast, so a style that is not a ContainerStyle throws ClassCastException rather
        // than CouldNotCreateViewException.
        val containerStyle = widgetBuilderMeta.widget.containerProperties.style as ContainerStyle

        // The lambda throws instead of returning a message, so a null displaySize surfaces as
        // CouldNotCreateViewException. Otherwise the size is stored in currentDisplaySize, which
        // the sizing switch below reads.
        requireNotNull(containerStyle.displaySize) {
            throw CouldNotCreateViewException("'displaySize' is not defined for primary container.")
        }.let {
            currentDisplaySize = it
        }
        val videoContainerLayout = FrameLayout(widgetBuilderMeta.context)

        // A null URL is passed on as an empty file name. Whenever getFileUri returns null,
        // VideoNotFoundException ends the build before any metadata is read.
        val videoUrl = videoWidgetPayload.url ?: ""
        val videoUri: Uri = fileManager.getFileUri(
            fileName = videoUrl, campaignId = widgetBuilderMeta.widget.campaignId
        ) ?: throw VideoNotFoundException("Error while fetching video from url: ${videoWidgetPayload.url}")

        // Registered before setVideoURI, so the listener is in place when the view starts opening
        // the source.
        val onVideoErrorListener = ErrorListener(this, primaryContainerLayout)

        videoView.setOnErrorListener(onVideoErrorListener)

        sdkInstance.logger.log {
            "$logTag createView(): videoUri: $videoUri"
        }

        videoView.setVideoURI(videoUri)

        sdkInstance.logger.log {
            "$logTag getVideoMeta() : uri: $videoUri"
        }

        val mediaMetadataRetriever = MediaMetadataRetriever()
        // Any failure here, including a missing width or height or a non-numeric value in toInt,
        // is logged and rethrown as one CouldNotCreateViewException. The finally block releases
        // the retriever on every path.
        val mediaMeta = try {
            mediaMetadataRetriever.setDataSource(widgetBuilderMeta.context, videoUri)
            val width = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: throw CouldNotCreateViewException("unable to parse video width")
            val height = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?: throw CouldNotCreateViewException("unable to parse video height")
            // Only a value equal to yes, ignoring case, counts as audio; a missing key means no
            // audio, and then no volume controls are added.
            val hasAudio = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)?.equals(
                    "yes", ignoreCase = true
                ) ?: false
            val videoDimensions = Dimensions(width = width.toInt(), height = height.toInt())
            VideoMetadata(dimensions = videoDimensions, hasAudio = hasAudio).apply {
                sdkInstance.logger.log {
                    "$logTag getVideoMeta() : metadata: $this"
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$logTag unable to fetch video dimensions"
            }
            throw CouldNotCreateViewException("unable to fetch video dimensions")
        } finally {
            mediaMetadataRetriever.release()
        }
        // Calculate the default dimensions for the view
        val campaignMeta = widgetBuilderMeta.campaignMeta
        // Starting size of the view, taken from the campaign dimensions and container style. The
        // switch below may replace its height and, for full screen, its width.
        val campaignViewDimension = DimensionCalculator.computeViewDimensions(
            campaignMeta.dimensions, containerStyle
        )

        sdkInstance.logger.log {
            "$logTag createView(): Campaign Dimension: $campaignViewDimension"
        }
        sdkInstance.logger.log {
            "$logTag createView(): Video Dimension: ${mediaMeta.dimensions}"
        }

        // Height is scaled with integer math, multiplying before dividing, to keep the video's
        // aspect ratio. For example, a view 1080 wide showing a 1920 by 1080 video gets 1080 *
        // 1080 / 1920 = 607. A video width of zero throws ArithmeticException. Other display sizes
        // keep the computed dimensions.
        when (currentDisplaySize) {
            DisplaySize.FULLSCREEN -> {
                val fullScreenDimension = DimensionCalculator.computeFullScreenDimensions(
                    campaignMeta, containerStyle
                )
                sdkInstance.logger.log {
                    "$logTag createView(): fullScreen dimension: $fullScreenDimension"
                }
                // Full screen takes its width from the full-screen dimensions, then derives the
                // height from that width.
                campaignViewDimension.width = fullScreenDimension.width
                campaignViewDimension.height =
                    campaignViewDimension.width * mediaMeta.dimensions.height / mediaMeta.dimensions.width
            }

            DisplaySize.MINIMISED -> {
                sdkInstance.logger.log {
                    "$logTag createView(): setting displaySize: minimised"
                }
                // Minimised keeps the campaign width and only recomputes the height.
                campaignViewDimension.height =
                    campaignViewDimension.width * mediaMeta.dimensions.height / mediaMeta.dimensions.width
            }

            else -> {}
        }

        sdkInstance.logger.log {
            "$logTag createView(): final computed dimension: $campaignViewDimension"
        }

        // The excluded width is subtracted after the height was derived, so the height still
        // matches the unreduced width. For example, 1080 minus 40 gives 1040 while the height
        // stays 607. toExclude.height is not applied here; the whole toExclude object goes to the
        // prepared listener.
        campaignViewDimension.width = campaignViewDimension.width - toExclude.width
        val videoLayoutParams = FrameLayout.LayoutParams(
            campaignViewDimension.width, campaignViewDimension.height
        )
        videoLayoutParams.gravity = Gravity.CENTER
        videoView.layoutParams = videoLayoutParams
        videoContainerLayout.addView(videoView)

        val displaySize = currentDisplaySize
        sdkInstance.logger.log {
            "$logTag getVideoController() : Will create video controller"
        }
        val videoControlContainer = FrameLayout(widgetBuilderMeta.context)

        // Play and pause controls
        val playImageView = createImageView(Gravity.CENTER, 2131231110)
        // Clicking play starts videoView and clicking pause pauses it directly. Both views start
        // hidden, and the playback callback set below receives both of them.
        playImageView.setOnClickListener { videoView.start() }
        playImageView.visibility = View.GONE
        val accessibilityData = videoWidgetPayload.accessibilityData
        // Content descriptions come from the payload's accessibility data and are null when it has
        // no entry for that image type.
        playImageView.contentDescription = accessibilityData[InAppStaticImageType.PLAY]?.text
        videoControlContainer.addView(playImageView)
        val pauseImageView = createImageView(Gravity.CENTER, 2131231109)
        pauseImageView.contentDescription = accessibilityData[InAppStaticImageType.PAUSE]?.text
        pauseImageView.setOnClickListener { videoView.pause() }
        pauseImageView.visibility = View.GONE
        videoControlContainer.addView(pauseImageView)
        videoView.setVideoPlaybackListener(VideoPlaybackCallback(this, playImageView, pauseImageView))

        // Volume controls are only added when the video has an audio track
        if (mediaMeta.hasAudio) {
            // Mute and unmute views share the bottom-start corner. Each click first calls
            // updateVolumeIcons, with false for mute and true for unmute, then calls updateVolume,
            // which applies videoView.isMute to mediaPlayer.
            val muteImageView = createImageView(Gravity.BOTTOM or Gravity.START, 2131231108)
            muteImageView.contentDescription = accessibilityData[InAppStaticImageType.MUTE]?.text
            val unmuteImageView = createImageView(Gravity.BOTTOM or Gravity.START, 2131231111)
            unmuteImageView.contentDescription = accessibilityData[InAppStaticImageType.UNMUTE]?.text
            muteImageView.setOnClickListener {
                updateVolumeIcons(false, muteImageView, unmuteImageView)
                updateVolume()
            }
            unmuteImageView.setOnClickListener {
                updateVolumeIcons(true, muteImageView, unmuteImageView)
                updateVolume()
            }
            videoControlContainer.addView(muteImageView)
            videoControlContainer.addView(unmuteImageView)
            // Sets the initial icon state with true before any click. updateVolume is not called
            // here, so mediaPlayer need not be assigned yet.
            updateVolumeIcons(true, muteImageView, unmuteImageView)
        }

        setupVideoContainer(
            primaryContainerLayout, videoContainerLayout, mediaMeta.dimensions, displaySize, videoControlContainer, videoView
        )

        // The control layer fills the video container and starts hidden. A click on the container
        // shows it, and the prepared and completion listeners also receive it.
        val videoControllerLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        videoControllerLayoutParams.gravity = Gravity.CENTER
        videoControlContainer.layoutParams = videoControllerLayoutParams
        videoControlContainer.visibility = View.GONE
        sdkInstance.logger.log {
            "$logTag getVideoController() : completed"
        }
        // campaignViewDimension is passed as the same object, whose width has already been reduced
        // by toExclude.width, together with toExclude itself.
        videoView.setOnPreparedListener(
            OnPreparedListener(
                this, videoControlContainer, containerStyle, campaignViewDimension, toExclude
            )
        )

        // Tapping anywhere on the container reveals the controls; nothing in this method hides
        // them again.
        videoContainerLayout.setOnClickListener {
            videoControlContainer.visibility = View.VISIBLE
        }

        videoView.setOnCompletionListener(
            OnCompletionListener(this, videoControlContainer)
        )

        // Added after videoView, so the control layer is drawn above the video in the FrameLayout.
        videoContainerLayout.addView(videoControlContainer)
        // LinearLayout params take effect only when the returned layout is placed in a
        // LinearLayout; the 0.9 weight sets its share of that parent's free space.
        videoContainerLayout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 0.9f
            gravity = Gravity.CENTER
        }

        sdkInstance.logger.log {
            "$logTag createView() : created widget: $inAppWidget"
        }

        return videoContainerLayout
    }

    /**
     * Applies the mute state of the video view to the media player.
     */
    fun updateVolume() {
        // isMute is read at call time, so the player follows whatever state the view holds when a
        // volume view is clicked.
        val mute = videoView.isMute
        val sdkInstance = widgetBuilderMeta.sdkInstance
        sdkInstance.logger.log {
            "$logTag updateVolume(): will try to update the media state to isMute=$mute"
        }
        // When muted, both channels are set to 0; otherwise both are set to full volume 1.
        if (mute) {
            mediaPlayer.setVolume(0f, 0f)
        } else {
            mediaPlayer.setVolume(1f, 1f)
        }
        sdkInstance.logger.log {
            "$logTag updateVolume(): updated media state to isMute=$mute"
        }
    }
}
