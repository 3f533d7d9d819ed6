/*
 * Tags a date as Hijri or Gregorian; calendarType maps a Boolean to one of them.
 */
package com.solvofen.lumiapp.common.analytics

enum class CalendarType {
    HIJRI,
    GREGORIAN;

    companion object {
        fun calendarType(isHijri: Boolean): CalendarType {
            return if (isHijri) HIJRI else GREGORIAN
        }
    }
}
