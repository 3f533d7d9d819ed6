/*
 * Turns a selected date into display text. Hijri dates are assembled from localized month names
 * and a localized pattern, other dates use their own text form, and a null date gives an empty
 * string.
 */
package com.solvofen.lumiapp.domain.usecase

import com.lokalise.sdk.LokaliseResources
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.domain.model.SelectedDate
import javax.inject.Inject

class SelectedDateFormatUseCase @Inject constructor(
    private val hijrahDateParser: LanguageUseCase2
) {
    fun formatSelectedDate(selectedDate: SelectedDate?): String {
        return selectedDate?.let { date ->
            if (date.isHijrah) {
                val latinDay = date.day
                val monthNumber = date.month
                val latinYear = date.year
                val resources = LokaliseResources(hijrahDateParser.languageManager.context)
                // Hijrah month names and the day-month-year pattern
                val monthNames = resources.getStringArray(R.array.hijrah_months)
                // Month is 1-based, so month 1 reads the first array entry; a month outside the
                // array's range throws.
                resources.getString(
                    R.string.hijrah_date_format,
                    latinDay.toString(),
                    monthNames[monthNumber - 1],
                    latinYear.toString()
                )
            } else {
                date.toTextFormat()
            }
        }.orEmpty()
    }
}
