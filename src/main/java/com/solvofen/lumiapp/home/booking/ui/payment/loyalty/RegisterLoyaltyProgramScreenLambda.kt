/*
 * Holds a composable lambda that renders a single Text element.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val registerLoyaltyProgramScreenLambda: @Composable () -> Unit = { Text("") }
