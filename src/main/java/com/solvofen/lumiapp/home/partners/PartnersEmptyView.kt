/*
 * Shows a heading and a hint in a column, then a full-width button whose tap goes to onAction. The
 * caller's modifier sets the column's size and placement.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * Shown when a search matched no partner: the customer can send the company's details instead
 * ([onAction] opens the company details form).
 */
@Composable
fun PartnersEmptyView(modifier: Modifier, onAction: () -> Unit) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.no_results_found),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.heading6
        )
        // The smaller list spacing keeps the hint close to its heading, and the larger screen
        // padding below separates the texts from the button.
        HeightSpacer(Dimens.listSpacing)
        Text(
            text = stringResource(R.string.please_try_again_with_different_keywords),
            color = AppColors.textSecondary,
            style = LocalAppTypography.current.body
        )
        HeightSpacer(Dimens.screenPadding)
        // Only the button fills the width. The texts keep their natural width inside the column.
        DsButton(text = stringResource(R.string.need_more_details), onClick = onAction, modifier = Modifier.fillMaxWidth())
    }
}
