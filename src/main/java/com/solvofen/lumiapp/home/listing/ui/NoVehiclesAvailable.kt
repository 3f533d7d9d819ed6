/*
 * Shows a centred empty-state panel with a fixed title, plus a description and a full-width button
 * whose texts come from the given EmptyStateCondition; button clicks go to onClickCta.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import app.ui.components.DsButton
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * The caller's modifier applies only to the outer Column, and the children start from a fresh
 * Modifier.
 */
@Composable
fun NoVehiclesAvailable(modifier: Modifier, condition: EmptyStateCondition, onClickCta: () -> Unit) {
    // Arrangement.Center centres vertically only if the caller's modifier gives the column more
    // height than its content.
    Column(
        modifier
            .padding(horizontal = AppDimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Full width with TextAlign.Center keeps wrapped title lines centred.
        Text(text = stringResource(R.string.no_vehicles_available), modifier = Modifier.fillMaxWidth(1f), color = AppColors.textPrimary,  textAlign = TextAlign.Center, style = LocalTypography.current.titleLarge)
        ColumnSpacer(AppDimens.titleSpacing)
        // No style is passed here, so the default text style applies instead of titleLarge.
        Text(
            text = stringResource(condition.description), modifier = Modifier.fillMaxWidth(
                1f
            ), color = AppColors.textSecondary,  textAlign = TextAlign.Center,
        )
        ColumnSpacer(AppDimens.buttonSpacing)
        // Each click calls onClickCta directly.
        DsButton(text = stringResource(condition.ctaText), onClick = onClickCta, modifier = Modifier.fillMaxWidth(1f))
    }
}
