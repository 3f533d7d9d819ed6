package com.solvofen.lumiapp.common.presentation.shared

import com.google.android.material.datepicker.CalendarConstraints

/**
 * Singleton that provides the initial, empty list of validators for the date picker
 */
internal object LumiDatePickerValidators : () -> List<CalendarConstraints.DateValidator> {
    override fun invoke(): List<CalendarConstraints.DateValidator> {
        // Returns a new mutable list on each call, so additions by one caller are not seen by
        // another.
        return arrayListOf()
    }

}
