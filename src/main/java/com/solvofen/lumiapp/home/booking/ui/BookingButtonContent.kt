/*
 * Renders the label of a booking button inside a row, switching between the done text and the
 * book-now text and styling it with the app's button typography.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun RowScope.BookingButtonContent(useAlternateLabel: Boolean) {
    Text(
        text = if (useAlternateLabel) {
            stringResource(R.string.booking_done)
        } else {
            stringResource(R.string.booking_book_now)
        },
        style = LocalAppTypography.current.button
    )
}
