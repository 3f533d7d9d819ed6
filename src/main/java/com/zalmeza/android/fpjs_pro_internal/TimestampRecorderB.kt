/*
 * Stores the current time, as returned by currentTimeOrNull, in the measurement state's timestampB
 * field.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.MeasurementState
import font.TypefaceNavigator

internal class TimestampRecorderB(
    val measurements: MeasurementState,
) : () -> Unit {
    override fun invoke() {
        this.measurements.timestampB = TypefaceNavigator.currentTimeOrNull()
    }
}
