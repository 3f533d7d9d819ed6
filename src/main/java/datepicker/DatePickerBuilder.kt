package datepicker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker
import com.solvofen.lumiapp.common.presentation.datepicker.DateValidatorPointBackwardIgnoreTime
import com.solvofen.lumiapp.common.presentation.datepicker.DateValidatorPointForwardIgnoreTime
import com.solvofen.lumiapp.common.presentation.datepicker.DisabledDatesValidator
import com.solvofen.lumiapp.common.presentation.datepicker.WeekDayValidator
import com.solvofen.lumiapp.common.presentation.shared.LumiDatePickerShowCallback
import java.util.Date

/**
 * Builds and shows the app's date picker: the material picker with the days the [validators]
 * allow, the [positiveButtonText], and [action] called with the picked day (UTC midnight millis).
 * [selection] is the day first shown selected, if any.
 */
class DatePickerBuilder(selection: Long?) {
    val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker().apply {
        selection?.let { setSelection(it) }
    }
    var positiveButtonText: String? = null
    val validators = mutableListOf<CalendarConstraints.DateValidator>()
    var action: ((Long) -> Unit)? = null
    /** Called with the picked day as a [Date] (the form [setAction] sets), through [LumiDatePickerShowCallback]. */
    var callback: ((Date) -> Unit)? = null

    fun show(fragmentManager: FragmentManager) {
        positiveButtonText?.let { builder.setPositiveButtonText(it) }
        builder.setCalendarConstraints(
            CalendarConstraints.Builder().setValidator(CompositeDateValidator.allOf(validators)).build()
        )
        val picker = builder.build()
        val onPickedDate = LumiDatePickerShowCallback(this)
        picker.addOnPositiveButtonClickListener { picked ->
            action?.invoke(picked)
            onPickedDate(picked)
        }
        picker.show(fragmentManager, "DATE_PICKER")
    }

    // The search screen sets the picker up through these setters.
    fun setTitle(titleRes: Int) { builder.setTitleText(titleRes) }

    fun setCurrentSelection(date: Date?) { date?.let { builder.setSelection(it.time) } }

    fun setText(text: String) { positiveButtonText = text }

    fun setMinDate(date: Date) { validators.add(DateValidatorPointForwardIgnoreTime(date.time)) }

    fun setMaxDate(date: Date) { validators.add(DateValidatorPointBackwardIgnoreTime(date.time)) }

    /** [weekDays] are java.util.Calendar day-of-week values. */
    fun setDisabledWeekDays(weekDays: List<Int>) { validators.add(WeekDayValidator(weekDays)) }

    fun setDisabledDates(dates: List<Long>) { validators.add(DisabledDatesValidator(dates.toSet())) }

    @JvmName("setDateAction")
    fun setAction(onPicked: (Date) -> Unit) { callback = onPicked }
}
