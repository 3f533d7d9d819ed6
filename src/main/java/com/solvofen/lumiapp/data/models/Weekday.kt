/*
 * Maps each weekday to a string resource and its java.util.Calendar day constant.
 */
package com.solvofen.lumiapp.data.models

import androidx.annotation.StringRes
import com.solvofen.lumiapp.R
import java.util.Calendar

enum class Weekday(@StringRes val nameRes: Int, val calendarValue: Int) {
    /**
     * Order starts at Saturday, so ordinal and calendarValue differ: SATURDAY is ordinal 0 but
     * Calendar value 7.
     */
    SATURDAY(R.string.saturday, Calendar.SATURDAY),
    SUNDAY(R.string.sunday, Calendar.SUNDAY),
    MONDAY(R.string.monday, Calendar.MONDAY),
    TUESDAY(R.string.tuesday, Calendar.TUESDAY),
    WEDNESDAY(R.string.wednesday, Calendar.WEDNESDAY),
    THURSDAY(R.string.thursday, Calendar.THURSDAY),
    FRIDAY(R.string.friday, Calendar.FRIDAY)
}
