package com.solvofen.lumiapp.common.network

/**
 * Checkout error wrapper
 */
data class CheckoutError(
    val desc: String
) : Exception(desc)
