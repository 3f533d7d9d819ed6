/*
 * Shows a centered empty-state message: a fixed subtitle, then a description and a full-width
 * button whose texts are string resource ids taken from the given EmptyStateCondition. The button
 * only forwards taps to onClickCta, so the caller decides what the call to action does.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import app.ui.components.HeightSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import app.ui.components.DsButton
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
internal fun EmptyState(modifier: Modifier, condition: EmptyStateCondition, onClickCta: () -> Unit) {
    // The caller's modifier sets size and placement, Dimens adds horizontal padding on top, and
    // the children are centered both vertically and horizontally.
    Column(
        modifier = modifier.padding(horizontal = Dimens.horizontalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.empty_state_subtitle),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading3,
        )
        HeightSpacer(Dimens.titleSpacing)

        // The secondary color and default text style set the description apart from the
        // heading-styled subtitle above it.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(condition.description),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
        )
        HeightSpacer(Dimens.buttonSpacing)
        DsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(condition.ctaText),
            onClick = onClickCta
        )

    }
}
