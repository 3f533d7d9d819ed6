/*
 * Records only the current time in the measurement state's intTimestamp; the number passed in is
 * ignored.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.MeasurementState
import font.TypefaceNavigator

internal class IntTimestampRecorder(
    val measurements: MeasurementState,
) : Function1<Number, Unit> {
    override fun invoke(state: Number) {
        this.measurements.intTimestamp = TypefaceNavigator.currentTimeOrNull()
    }
}
