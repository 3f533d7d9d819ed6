/*
 * Three document form fields, each with its own error flag, all starting empty and unflagged.
 */
package com.solvofen.lumiapp.home.booking.ui

data class DocumentState(
    val docNumber: String = "",
    val docNumberError: Boolean = false,
    val docVersion: String = "",
    val docVersionError: Boolean = false,
    val expiry: String = "",
    val expiryError: Boolean = false,
)
