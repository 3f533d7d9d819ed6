/*
 * Bundles both payment methods, the initial selection and a flag for zero payment.
 */
package app.payment

data class PaymentOptionsState(
    val payNow: PaymentMethod,
    val payLater: PaymentMethod,
    val defaultSelectionState: SelectionState,
    val zeroPayment: Boolean,
)
