package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.compose.foundation.layout.B_2
import androidx.compose.runtime.Composable

// Empty actions slot of the loyalty card.
val lambda_card: @Composable B_2.() -> Unit = {}
