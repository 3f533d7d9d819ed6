package com.solvofen.lumiapp.common.ui.component.hijrah

import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.databinding.GuestPickerBinding

/**
 * The picker card's views under the names [HijrahGregorianDatePicker] gives them: the compose
 * view holds the calendar tabs, the first text is Cancel and the second Save (the order of their
 * ids, `btn_cancel` before `btn_save`).
 */
val GuestPickerBinding.composeTabsCalendar: ComposeView get() = composeView
val GuestPickerBinding.btnCancel: TextView get() = titleView
val GuestPickerBinding.btnSave: TextView get() = valueView

/** The calendar tabs of the picker: the tab bar over the whole width, switching on a tap. */
@Composable
fun HijrahDatePickerContent(hijriEnabled: State<Boolean>, calendarTabUpdateListener: (Boolean) -> Unit) {
    HijrahTabBar(hijriEnabled.value, calendarTabUpdateListener, Modifier.fillMaxWidth())
}

/** The days of this Gregorian month in [year] (the form the picker and its month listener call). */
fun Int.monthDayRange(year: Int): IntRange = monthDayRange(this, year)
