/*
 * Builds a driver_registered analytics event from a Driver. The payload keys come from the strings
 * in DriverParams.
 */
package com.solvofen.lumiapp.common.analytics

import com.solvofen.lumiapp.common.ui.component.hijrah.formatHijrahDate
import com.solvofen.lumiapp.data.models.Driver

object DriverEvents {
    fun driverRegisteredEvent(driver: Driver): Event {
        // Each missing driver field becomes an empty string, so every key is always present. dob
        // comes from formatHijrahDate with the pattern dd-MM-yyyy. The calendar type is HIJRI
        // whenever hijrahDob holds non-blank text, so a null or blank hijrahDob gives GREGORIAN.
        val payload = hashMapOf<String, Any>(
            "screen_name" to "driver",
            DriverParams.FIRST_NAME to (driver.firstName ?: ""),
            DriverParams.LAST_NAME to (driver.lastName ?: ""),
            DriverParams.USER_PHONE to (driver.mobileNumber ?: ""),
            DriverParams.USER_EMAIL to (driver.email ?: ""),
            DriverParams.DOB to ((formatHijrahDate(
                driver.dob,
                driver.hijrahDob,
                "dd-MM-yyyy",
                true
            ) ?: "")),
            DriverParams.DOB_CALENDAR_TYPE to CalendarType.calendarType(!driver.hijrahDob.isNullOrBlank()).name,
        )
        return Event(
            "driver_registered",
            payload
        )
    }

    object DriverParams {
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val USER_PHONE = "user_phone"
        const val USER_EMAIL = "user_email"
        const val DOB = "dob"
        const val DOB_CALENDAR_TYPE = "dob_calendar_type"
    }
}
