package com.solvofen.lumiapp.common.presentation.shared

import java.util.Date

/**
 * Callback that return back the selected date
 */
internal class LumiDatePickerShowCallback(private val outer: LumiDatePicker) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Does nothing when outer.callback is null; otherwise the picked millis are wrapped in a
        // Date.
        outer.callback?.invoke(Date(p1))
    }
}
