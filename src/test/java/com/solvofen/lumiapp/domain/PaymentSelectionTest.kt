/*
 * Checks how PaymentSelectionUseCase.buildPaymentSelection turns the offered option names into the
 * pay-now method and the first selection. With a card and cash offered, pay-now carries the price
 * text, currency and amount, and the card is selected. With cash alone, pay-now is NoneMethod and
 * selection is automatic. With a card marked not available, nothing is selected and the payment
 * counts as zero.
 */
package com.solvofen.lumiapp.domain

import app.payment.PaymentMethod
import app.payment.SelectionState
import com.solvofen.lumiapp.data.models.PaymentOption
import com.solvofen.lumiapp.domain.usecase.PaymentSelectionUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which payment methods the payment screen offers and which it selects first. */
class PaymentSelectionTest {

    /**
     * The price lambdas and currency are fixed, so the cases differ only in option names and the
     * availability flag.
     */
    private fun build(vararg names: String, notAvailable: Boolean = false) = PaymentSelectionUseCase.buildPaymentSelection(
        ArrayList(names.map { PaymentOption(it) }), { "1,150.00" }, { 50.0 }, { "1,200.00" }, "SAR", notAvailable,
    )

    @Test
    fun aCardIsSelectedFirstAndPayAtBranchOnlyWhenNoCardIsOffered() {
        val both = build("CARD", "CASH")
        // PayNow takes the first lambda's text, the currency, the second lambda's 50.0 and an
        // empty list.
        assertEquals(PaymentMethod.PayNow("1,150.00", "SAR", 50.0, emptyList()), both.payNow)
        assertEquals(SelectionState.CardSelected(null), both.defaultSelectionState)

        val cashOnly = build("CASH")
        assertEquals(PaymentMethod.NoneMethod, cashOnly.payNow)
        assertEquals(SelectionState.AutoSelection, cashOnly.defaultSelectionState)

        val unavailable = build("CARD", notAvailable = true)
        assertEquals(SelectionState.NoSelection, unavailable.defaultSelectionState)
        assertTrue(unavailable.zeroPayment)
    }
}
