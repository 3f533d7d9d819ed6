/*
 * Shows the loyalty points section of the extension summary, but only when state.loyaltyRedemption
 * is non-null. The section stacks a divider, a spacer, a localized title, another spacer and the
 * fleet summary in a full-width Column, with the title and summary inset by horizontalPadding.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.SectionDivider
import app.ui.components.HeightSpacer as VerticalSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import state.ExtensionSummaryState
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

class LoyaltySummaryItem(
    val state: ExtensionSummaryState,
) {
    @Composable
    fun LazyItemScope.Content() {
        // With no redemption data nothing is composed, so the keyed list item is still present but
        // empty.
        state.loyaltyRedemption?.let { loyalty ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                SectionDivider()
                VerticalSpacer(Dimens.cardSpacing)
                Text(
                    text = stringResource(2132018765),
                    modifier = Modifier
                        .padding(horizontal = Dimens.horizontalPadding)
                        .fillMaxWidth(),
                    color = AppColors.sectionTitle,
                    style = LocalAppTypography.current.body,
                )
                VerticalSpacer(Dimens.horizontalPadding)
                // The arguments are passed by position, so their order must follow
                // showFleetSummary's parameters: config, old, current and total points,
                // identifier, currency, then the modifier. The currency has its first character
                // uppercased for the current locale, so "points" becomes "Points".
                showFleetSummary(
                    loyalty.clientConfig,
                    loyalty.oldPointsUsed,
                    loyalty.currentPointsUsed,
                    loyalty.totalPointsUsed,
                    loyalty.identifier,
                    loyalty.currency.capitalize(
                        androidx.compose.ui.text.intl.Locale.current
                    ),
                    Modifier
                        .padding(horizontal = Dimens.horizontalPadding)
                        .fillMaxWidth()
                )
            }
        }
    }
}
