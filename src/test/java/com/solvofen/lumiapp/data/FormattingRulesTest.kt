/*
 * Calls formatPrice, formatTime12h, parseDate and SelectedDate.parseHyphenFormat with fixed inputs
 * and checks the strings, nulls and fields they return.
 */
package com.solvofen.lumiapp.data

import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.exts.formatTime12h
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.domain.model.SelectedDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Price and date formatting the screens show. */
@RunWith(RobolectricTestRunner::class)
class FormattingRulesTest {

    @Test
    fun pricesGroupThousandsAndShowTheRiyalSymbol() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The lower-case "sar" still gets the expected prefix character. The amount 1234.5 comes
        // out grouped as 1,234.5.
        assertEquals("\ue900 1,234.5", formatPrice(context, 1234.5, "sar"))
        // A null amount gives the currency code followed by a dash.
        assertEquals("USD -", formatPrice(context, null, "USD"))
    }

    @Test
    fun timesShowIn12HoursAndImpossibleDatesDoNotParse() {
        assertEquals("02:05 PM", formatTime12h("14:05"))
        // Text that is not a clock time comes back unchanged.
        assertEquals("24 hours", formatTime12h("24 hours"))
        // A lenient parse would roll 31 February over into March; here it yields null.
        assertNull(parseDate("31-02-2026", "dd-MM-yyyy", "Asia/Riyadh"))
        assertEquals(1767225600000L, parseDate("01-01-2026", "dd-MM-yyyy", "UTC")!!.time)
    }

    @Test
    fun aHijriDateKeepsADayTheGregorianMonthLacks() {
        // A Hijri day 30 of month 2 is kept, not checked against Gregorian month lengths.
        val date = SelectedDate.parseHyphenFormat("30-02-1445", true)!!
        assertEquals(listOf(30, 2, 1445), listOf(date.day, date.month, date.year))
    }
}
