/*
 * Defines ready-made text content lambdas, each resolving its string and color from resources when
 * composed. The RowScope ones fit slots such as Button or TextButton content, and the plain ones
 * suit body or title slots.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.solvofen.lumiapp.R

/**
 * The RowScope receiver matches a button content slot; colorResource reads the color from
 * resources at composition.
 */
val reviewsActionText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.dismiss),
        color = colorResource(R.color.colorAccent_2)
    )
}

val reviewsActionTextAlt: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.t0390),
        color = colorResource(R.color.redEA143F)
    )
}

/**
 * fillMaxWidth lets the text span and wrap across the full width its container gives it.
 */
val reviewsBodyText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.BookingFilterSearch),
        modifier = Modifier.fillMaxWidth()
    )
}

val reviewsBodyTextAlt: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.ProviderMessageLounge),
        modifier = Modifier.fillMaxWidth()
    )
}

val reviewsLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.review)
    )
}

/**
 * Semibold text in the same resource color as reviewsActionTextAlt, for a RowScope slot.
 */
val reviewsLinkText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.TextView_05),
        color = colorResource(R.color.redEA143F),
        fontWeight = FontWeight.SemiBold
    )
}
