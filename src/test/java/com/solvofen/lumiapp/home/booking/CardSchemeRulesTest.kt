/*
 * Checks CardScheme.fromCardNumber, a lookup from a typed card number (spaced, unspaced or null)
 * to a scheme, and the CVV length each scheme carries. It needs no Android runtime, so it runs as
 * a plain JUnit test.
 */
package com.solvofen.lumiapp.home.booking

import com.solvofen.lumiapp.home.booking.helpers.CardScheme
import org.junit.Assert.assertEquals
import org.junit.Test

/** Payment rules: which scheme a typed card number belongs to, and its CVV length. */
class CardSchemeRulesTest {

    @Test
    fun schemesAreToldApartByTheirLeadingDigits() {
        assertEquals(CardScheme.MADA, CardScheme.fromCardNumber("5043 0012 3456 7890"))
        // A number starting with 4 can still be MADA when its leading digits match, as 4406 does
        // here.
        assertEquals(CardScheme.MADA, CardScheme.fromCardNumber("4406 4712 3456 7890"))
        assertEquals(CardScheme.MASTERCARD, CardScheme.fromCardNumber("5500 0000 0000 0004"))
        assertEquals(CardScheme.AMEX, CardScheme.fromCardNumber("3782 822463 10005"))
        // A prefix matching no known scheme and a null number both give UNKNOWN rather than
        // throwing.
        assertEquals(CardScheme.UNKNOWN, CardScheme.fromCardNumber("6011 0000 0000 0004"))
        assertEquals(CardScheme.UNKNOWN, CardScheme.fromCardNumber(null))
    }

    @Test
    fun onlyAmexAsksForAFourDigitCvv() {
        // Unspaced numbers are accepted as well as the spaced ones above.
        assertEquals(4, CardScheme.fromCardNumber("378282246310005").cvvLength)
        assertEquals(3, CardScheme.fromCardNumber("4111111111111111").cvvLength)
    }
}
