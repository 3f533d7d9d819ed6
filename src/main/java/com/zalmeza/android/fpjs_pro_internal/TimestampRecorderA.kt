/*
 * Stores the current time, as returned by currentTimeOrNull, in the measurement state's timestampA
 * field.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.MeasurementState
import font.TypefaceNavigator

internal class TimestampRecorderA(val measurements: MeasurementState) : () -> Unit {
    override fun invoke() {
        this.measurements.timestampA = TypefaceNavigator.currentTimeOrNull()
    }
}
