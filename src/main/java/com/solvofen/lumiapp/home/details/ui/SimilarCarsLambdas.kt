/*
 * Provides an empty composable for the similar cars slot, so that slot renders nothing.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.Composable

val similarCarsLambda: @Composable () -> Unit = {}
