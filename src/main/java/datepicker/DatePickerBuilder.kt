package datepicker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker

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

    fun show(fragmentManager: FragmentManager) {
        positiveButtonText?.let { builder.setPositiveButtonText(it) }
        builder.setCalendarConstraints(
            CalendarConstraints.Builder().setValidator(CompositeDateValidator.allOf(validators)).build()
        )
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { picked -> action?.invoke(picked) }
        picker.show(fragmentManager, "DATE_PICKER")
    }
}
