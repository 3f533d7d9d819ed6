/*
 * Lists every camera that the android.hardware.Camera API reports, as CameraInfo entries holding
 * the index as the id, a facing label and the orientation in degrees as text.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Camera
import app.data2.CameraInfo
import app.data2.EmptyProbeResult
import java.util.LinkedList
import kotlin.jvm.functions.Function0

class CameraListProvider(private val holder: EmptyProbeResult) : Function0<Any?> {
    override fun invoke(): Any? {
        val count = Camera.getNumberOfCameras()
        val result = LinkedList<CameraInfo>()
        // Indices run from 0 to count minus one, so a count of zero yields an empty list.
        for (i in 0 until count) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(i, cameraInfo)
            // Only the back and front constants get a label, and any other facing value gets an
            // empty string.
            val facing = when (cameraInfo.facing) {
                Camera.CameraInfo.CAMERA_FACING_BACK -> "back"
                Camera.CameraInfo.CAMERA_FACING_FRONT -> "front"
                else -> ""
            }
            val orientation = cameraInfo.orientation.toString()
            val id = i.toString()
            // With two cameras the list might hold ("0", "back", "90") and then ("1", "front",
            // "270"), in index order.
            result.add(CameraInfo(id, facing, orientation))
        }
        return result
    }
}
