package com.solvofen.lumiapp.home.booking.ui.payment

/**
 * Represents the state of a button with text and enabled status.
 */
data class ButtonState(
    val text: String = "",
    val enabled: Boolean = false
)
