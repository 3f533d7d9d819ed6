/*
 * Holds the entered loyalty number, plus flags for an error and for validation in progress.
 */
package com.solvofen.lumiapp.home.booking.ui

data class LoyaltyProgramInputState(
  val number: String = "",
  val hasError: Boolean = false,
  val isValidating: Boolean = false
)
