/*
 * Draws a loyalty program section in Compose: a column with a top spacer, a localized heading, a
 * second spacer, then a bordered, full-width LoyaltyCard. The card's title, description and
 * customer identifier come from the summary, and its program config comes from summary.config. The
 * caller's modifier applies only to the outer column, while the card builds its own modifier
 * chain. The card is passed selected = false and an empty trailing slot here.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyCard
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import app.ui.components.WidthSpacer
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * A composable section that shows a heading followed by a [LoyaltyCard] with the
 * loyalty program's title, description and customer identifier.
 *
 * @param summary A data class containing the configuration and content for the loyalty program card.
 * @param modifier The [Modifier] to be applied to the root [Column] of this composable.
 */
@Composable
fun LoyaltyProgramCard(
    summary: LoyaltyProgramSummary,
    modifier: Modifier,
) {
    // Top arrangement with Start alignment stacks the children from the top-left in the order
    // written.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeightSpacer(height = Dimens.topSpacing)

        // The heading text is loaded from resources, so it follows the device locale.
        Text(
            text = stringResource(R.string.our_loyalty_program),
            color = AppColors.primaryTextColor,
            style = LocalAppTypography.current.heading3,
        )

        HeightSpacer(height = Dimens.sectionSpacing)

        // Kept in a local so the rounded outline is declared once and passed to the border.
        val shape = RoundedCornerShape(Dimens.cornerRadius)
        // Modifier order matters: the border comes before the size and padding, so it encloses the
        // full width and the vertical padding sits inside it. The description slot places a
        // WidthSpacer on each side of the text.
        LoyaltyCard(
            programConfig = summary.config,
            "",
            selected = false,
            modifier = Modifier
                .border(
                    width = Dimens.borderWidth,
                    color = AppColors.borderColor,
                    shape = shape,
                )
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .padding(vertical = Dimens.verticalPadding),
            trailing = {},
            title = { Text(summary.title, color = AppColors.primaryTextColor, style = LocalAppTypography.current.heading6) },
            description = {
                WidthSpacer(width = Dimens.smallSpacing)

                Text(summary.description, color = AppColors.secondaryTextColor, style = LocalAppTypography.current.body)

                WidthSpacer(width = Dimens.smallSpacing)
            },
            customerIdentifier = summary.customerIdentifier,
        )
    }
}
