package com.solvofen.lumiapp.domain.usecase.payments

/**
 * Represent the information needed for the payment.
 */
data class PaymentServicePayload(val id: String, val amount: Double, val currency: String)
