/*
 * Stores a number, truncated to Int (for example 3.9 becomes 3), in the shared measurement state
 * together with the time it was recorded.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.MeasurementState
import font.TypefaceNavigator

internal class IntStateRecorder(
    val measurements: MeasurementState,
) : Function1<Number, Unit> {
    override fun invoke(value: Number) {
        this.measurements.intState = value.toInt()
        this.measurements.intStateTimestamp = TypefaceNavigator.currentTimeOrNull()
    }
}
