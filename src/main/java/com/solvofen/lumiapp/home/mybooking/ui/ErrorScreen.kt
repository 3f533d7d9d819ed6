/*
 * Lays out a padded, horizontally centred column with a title, a subtitle and a full-width retry
 * button. The caller's modifier sets the column's size and position, and the screen padding is
 * applied inside it.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.ActionButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/** A load that failed: what went wrong, and a button to try again. */
@Composable
fun ErrorScreen(modifier: Modifier, title: String, subtitle: String, onRetryClick: () -> Unit) {
    Column(
        modifier = modifier.padding(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both texts are centre-aligned, so messages that wrap to several lines stay centred under
        // each other.
        Text(title, textAlign = TextAlign.Center, style = LocalAppTypography.current.heading3)
        HeightSpacer(Dimens.spacingS)
        Text(subtitle, color = AppColors.secondary, textAlign = TextAlign.Center, style = LocalAppTypography.current.body)
        HeightSpacer(Dimens.screenPadding)
        // fillMaxWidth(1f) stretches the button across the padded column, so its width shrinks by
        // the screen padding on each side.
        ActionButton(
            text = stringResource(R.string.retry),
            onClick = onRetryClick,
            modifier = Modifier.fillMaxWidth(1f),
        )
    }
}
