/*
 * Checks that a CardFieldWatcher on a real EditText under Robolectric turns a raw card number into
 * the spacing of its detected scheme. Each test makes a fresh field through cardField, sets the
 * whole number in one call, and reads back the text. The Amex test also reads the length filter
 * left on the field.
 */
package com.solvofen.lumiapp.home.booking

import android.text.InputFilter
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.home.booking.helpers.CardFieldWatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5, pay by card: the card number field formats by the card's scheme. */
@RunWith(RobolectricTestRunner::class)
class CardFieldWatcherTest {

    /**
     * The watcher is registered on the same field it formats, so setText triggers it, and isExpiry
     * is passed through as given.
     */
    private fun cardField(isExpiry: Boolean = false) =
        EditText(ApplicationProvider.getApplicationContext()).apply {
            addTextChangedListener(CardFieldWatcher(this, isExpiry))
        }

    @Test
    fun aVisaNumberIsGroupedInFours() {
        val field = cardField()
        field.setText("4111111111111111")
        assertEquals("4111 1111 1111 1111", field.text.toString())
    }

    @Test
    fun anAmexNumberIsGroupedFourSixFiveAndCappedAtItsLength() {
        val field = cardField()
        field.setText("371449635398431")
        assertEquals("3714 496353 98431", field.text.toString())
        val limits = field.filters.filterIsInstance<InputFilter.LengthFilter>()
        // 17 is the 15 Amex digits plus the two separating spaces, and the list form also asserts
        // that the field has exactly one LengthFilter.
        assertEquals(listOf(17), limits.map { it.max })
    }
}
