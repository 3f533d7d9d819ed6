/*
 * Turns a rental duration into localized text: with both dates it gives a date range with a day
 * count, and otherwise a capitalized phrase in days and hours. The Context is held weakly, and "-"
 * is returned once it has been collected.
 */
package com.solvofen.lumiapp.domain.usecase.extension

import android.content.Context
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.capitalizeWords
import com.solvofen.lumiapp.common.exts.formatDayMonth
import com.solvofen.lumiapp.common.utils.formatQuantity
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject

class RentalPeriodFormatter @Inject constructor(
    context: Context
) {

    /**
     * Held weakly so this object does not keep the context alive.
     */
    private val contextRef = WeakReference(context)

    operator fun invoke(
        totalDurationDays: Int,
        totalDurationHours: Double,
        pickupDate: Date? = null,
        dropOffDate: Date? = null,
        pickUpTimezone: String? = null,
        dropOffTimezone: String? = null,
    ): String {
        val context = contextRef.get() ?: return "-"

        val rentalPeriod: String
        // These are the hours beyond whole days; for example, 51.0 hours leaves 3.
        val remainingHours = totalDurationHours.toInt() % 24

        with(context) {
            // Zero days gives only hours, even "0 hours"; whole days with no remainder give only
            // days; anything else combines both.
            rentalPeriod = if (totalDurationDays == 0) {
                formatQuantity(R.plurals.hours, remainingHours).capitalizeWords()
            } else {
                if (remainingHours == 0) {
                    formatQuantity(R.plurals.days, totalDurationDays).capitalizeWords()
                } else {
                    getString(
                        R.string.booking_rent_formatted_period,
                        formatQuantity(R.plurals.days, totalDurationDays).capitalizeWords(),
                        formatQuantity(R.plurals.hours, remainingHours).capitalizeWords()
                    )
                }
            }

            // With both dates, the phrase built above is dropped, and the day count is shown
            // uncapitalized and without the leftover hours.
            if (pickupDate != null && dropOffDate != null) {
                val pickupDate = formatDayMonth(time = pickupDate, timeZone = pickUpTimezone)
                val dropoffDate = formatDayMonth(time = dropOffDate, timeZone = dropOffTimezone)
                val datePeriod = formatQuantity(R.plurals.days, totalDurationDays)
                return getString(R.string.booking_rent_date_period, pickupDate, dropoffDate, datePeriod)
            } else {
                return rentalPeriod
            }

        }
    }

}
