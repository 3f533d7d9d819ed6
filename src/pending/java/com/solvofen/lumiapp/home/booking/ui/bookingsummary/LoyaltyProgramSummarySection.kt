/*
 * Renders a loyalty program summary as a titled section: a heading from a string resource, then a
 * bordered LoyaltyCard filled from a LoyaltyProgramSummary. The summary supplies the card's
 * config, title, description and customerIdentifier, while the caller's modifier applies only to
 * the outer column. The card's contents are passed as composable slot lambdas, and its actions
 * slot takes the shared file-level value lambda_card from the same package.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.E_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyCard
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import resources.StringResources
import shapes.CornerShapes

/**
 * The modifier has no default, so the parent must always decide the section's size and placement.
 */
@Composable
fun LoyaltyProgramSummarySection(
    summary: LoyaltyProgramSummary,
    modifier: Modifier,
) {
    // Children are laid out in call order: gap, heading, gap, card.
    Column(
        modifier = modifier,
        verticalArrangement = androidx.compose.foundation.layout.e_2.c,
        horizontalAlignment = androidx.compose.ui.b_2.a_2.l,
    ) {
        // The leading gap separates this section from whatever the parent places above it.
        ColumnSpacer(AppDimens.sectionSpacing)

        // The heading comes from a string resource, not from the summary, so it is the same for
        // every program.
        Text(
            text = StringResources.stringResource(R.string.loyalty_program_summary_title),
            color = AppColors.textPrimary,
            style = LocalTypography.current.sectionTitle,
        )

        // A second, separately sized gap sits between the heading and the card.
        ColumnSpacer(AppDimens.titleSpacing)

        // The border comes first in the modifier chain and the vertical padding last, so the
        // padding insets the card's content inside the drawn border. The description slot adds
        // small spacers above and below its text.
        LoyaltyCard(
            programConfig = summary.config,
            loyaltyType = "",
            showShimmerEffect = false,
            modifier =
                E_2
                    .m(
                        E_2
                            .c(
                                Modifier
                                    .border(
                                        width = AppDimens.borderWidth,
                                        color = AppColors.borderColor,
                                        shape = CornerShapes.rounded(AppDimens.cornerRadius),
                                    ),
                                1f,
                            ),
                    ).padding(
                        vertical = AppDimens.cardPadding,
                    ),
            actionsContent = lambda_card,
            titleContent = {
                Text(
                    text = summary.title,
                    color = AppColors.textPrimary,
                    style = LocalTypography.current.cardTitle,
                )
            },
            descriptionContent = {
                ColumnSpacer(AppDimens.smallSpacing)

                Text(
                    text = summary.description,
                    color = AppColors.textSecondary,
                    style = LocalTypography.current.cardDescription,
                )

                ColumnSpacer(AppDimens.smallSpacing)
            },
            customerIdentifier = summary.customerIdentifier,
        )
    }
}
