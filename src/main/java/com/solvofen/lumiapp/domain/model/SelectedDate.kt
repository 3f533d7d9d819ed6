/*
 * Holds a calendar date as separate day, month and year numbers, plus a flag saying whether they
 * are Hijrah values, and can be passed between Android components as a Parcelable. The format
 * methods pass only the three numbers to formatDateParts, each with a fixed pattern.
 * parseHyphenFormat reads text in the reverse direction.
 */
package com.solvofen.lumiapp.domain.model

import android.os.Parcelable
import com.solvofen.lumiapp.common.exts.formatDateParts
import com.solvofen.lumiapp.common.exts.parseDateParts
import java.time.chrono.HijrahChronology
import java.time.chrono.HijrahDate
import java.time.chrono.HijrahEra
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedDate(
    val day: Int,
    val month: Int,
    val year: Int,
    val isHijrah: Boolean,
) : Parcelable {

    // Reads the stored parts as a date of the AH era.
    fun hijrah(): HijrahDate = HijrahChronology.INSTANCE.date(HijrahEra.AH, year, month, day)

    /**
     * When formatDateParts returns null, the result is an empty string.
     */
    fun toHyphenFormat(): String = formatDateParts(day, month, year, "dd-MM-yyyy").orEmpty()

    fun toSlashFormat(): String = formatDateParts(day, month, year, "dd/MM/yyyy").orEmpty()

    fun toTextFormat(): String = formatDateParts(day, month, year, "dd MMM yyyy").orEmpty()

    override fun toString(): String {
        return "SelectedDate(day=$day, month=$month, year=$year, isHijrah=$isHijrah)"
    }

    companion object {
        /**
         * Returns null when parseDateParts can't read s. The isHijrah flag comes from the caller,
         * not from the text.
         */
        fun parseHyphenFormat(s: String?, isHijrah: Boolean): SelectedDate? {
            val parts = parseDateParts(s, "dd-MM-yyyy") ?: return null
            return SelectedDate(
                day = parts.first,
                month = parts.second,
                year = parts.third,
                isHijrah = isHijrah
            )
        }
    }
}
