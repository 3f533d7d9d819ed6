/*
 * Converts a CameraInfo into a map of its name, type and orientation, each stored under the value
 * of the matching key instance, for callers that need key-value form.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.CameraInfo
import app.data2.NameKey
import app.data2.OrientationKey
import app.data2.TypeKey

internal object SensorTripleMapper : Function1<CameraInfo, Any?> {
    override fun invoke(cameraInfo: CameraInfo) = mapOf(
        NameKey.instance.value() to cameraInfo.cameraName,
        TypeKey.instance.value() to cameraInfo.cameraType,
        OrientationKey.instance.value() to cameraInfo.cameraOrientation,
    )
}
