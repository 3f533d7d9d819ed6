/*
 * Lazy log message that reads the player's position and video size when invoked, not when
 * constructed, and adds their aspect ratio.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.media.MediaPlayer

internal class OnPrepareLog (
    private val builder: VideoNudgeBuilder,
    private val mediaPlayer: MediaPlayer
) : () -> String {
    override fun invoke(): String {
        mediaPlayer.run {
            val currentPosition = currentPosition
            val videoHeight = videoHeight
            val videoWidth = videoWidth
            // Float division: a video 1920 wide and 1080 high gives about 1.78, and a zero height
            // yields Infinity or NaN rather than an exception.
            val aspectRatio = videoWidth / videoHeight.toFloat()
            return builder.logTag +
                    " createView(): onPrepareListener(): currentPosition= $currentPosition videoHeight= $videoHeight videoWidth= $videoWidth aspectRatio= $aspectRatio"
        }
    }
}
