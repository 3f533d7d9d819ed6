/*
 * Holds the payment button's total price and currency as strings ready to show.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

data class PaymentButtonState(val totalPrice: String, val currency: String)
