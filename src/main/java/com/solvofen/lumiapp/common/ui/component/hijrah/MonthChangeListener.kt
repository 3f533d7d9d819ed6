/*
 * Reacts to a new month in the picker by recomputing the day range for the calendar currently
 * shown and resetting the day to 1.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah

import android.widget.NumberPicker
import extensions.isTrue
import java.time.chrono.HijrahChronology
import java.time.chrono.HijrahEra

class MonthChangeListener(val datePicker: HijrahGregorianDatePicker) : NumberPicker.OnValueChangeListener {
	override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
		with(datePicker) {
			selectedMonth = newVal
			// Day range depends on the calendar currently shown
			dayRange = if (hijrahStateFlow.value.isTrue()) {
				// Day 1 always exists, so building the date cannot fail on a short month.
				HijrahChronology.INSTANCE.date(HijrahEra.AH, selectedYear, selectedMonth, 1).run {
					1..lengthOfMonth()
				}
			} else {
				selectedMonth.monthDayRange(selectedYear)
			}
			// Reset so that a day such as 31 is never kept in a 30-day month.
			selectedDay = 1
			populateDayPicker()
		}
	}
}
