/*
 * Shows a heading, a hint line and then one loyalty program card per item, with each card's look
 * and action button derived from the given SelectionState. The list holds no selection of its own.
 * It redraws from whatever state the caller passes and reports Select and Remove clicks through
 * the two callbacks. A card gets a promo chip only when its item has an offer and its config has a
 * campaign.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R as CoreR
import app.ui.components.DsButton
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle
import com.solvofen.lumiapp.designsystem.component.DsSpacer
import com.solvofen.lumiapp.designsystem.component.PromoChip
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.SelectionState
import loyalty.LoyaltyProgramItem

/**
 * onClickSelect receives both the program's config and the index carried on the item, while
 * onClickRemove receives only the config.
 */
@Composable
internal fun LoyaltyProgramsList(
    selectionState: SelectionState,
    loyaltyPrograms: List<LoyaltyProgramItem>,
    onClickRemove: (LoyaltyProgramConfig) -> Unit,
    onClickSelect: (LoyaltyProgramConfig, Int) -> Unit,
    ) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {

        DsSpacer(AppDimens.spacingS)

        Text(
            text = stringResource(CoreR.string.label_more_programs_available),
            color = AppColors.textPrimary,
            style = LocalTypography.current.headline,
        )
        DsSpacer(AppDimens.spacingXs)
        Text(
            text = stringResource(CoreR.string.text_select_tap_apply_view_app),
            color = AppColors.textSecondary,
            style = LocalTypography.current.body,
        )

        DsSpacer(AppDimens.spacingL)

        for (program in loyaltyPrograms) {
            // The same shape is passed to border and to clip, so the outline and the clipped
            // content share identical rounded corners.
            val cardShape = remember { RoundedCornerShape(AppDimens.cornerRadius) }
            val isSelected = selectionState.isSelected(program.config)
            val campaign = program.config.campaign
            
            // The message is shown only on the selected card. With Selected(config = A, message =
            // m), card A gets m as its secondary text and every other card gets null. Under None,
            // every card gets null.
            val subtitle = if (isSelected)
                (selectionState as? SelectionState.Selected)?.message
            else
                null
            LoyaltyCard(
                programConfig = program.config,
                details = program.details,
                selected = isSelected,
                modifier = Modifier
                    .border(AppDimens.borderWidth, AppColors.border, cardShape)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(cardShape)
                    .padding(vertical = AppDimens.spacingS)
                    .graphicsLayer {
                        // Dim the cards that are not selected while a selection exists
                        alpha = when (selectionState) {
                            // For example, with three cards and the second one chosen, the alphas
                            // are 0.7, 1 and 0.7. With nothing chosen, all three stay at 1.
                            SelectionState.None -> 1f
                            is SelectionState.Selected -> if (isSelected) 1f else 0.7f
                        }
                    },
                actionButton = {
                    val buttonModifier = Modifier.align(Alignment.Top)
                    when (selectionState) {
                        // While nothing is selected, every card offers a Select link.
                        SelectionState.None -> {
                            DsButton(
                                text = stringResource(CoreR.string.label_select),
                                onClick = {
                                    onClickSelect(program.config, program.index)
                                },
                                modifier = buttonModifier.padding(end = AppDimens.spacingS),
                                style = DsButtonStyle.TEXT_LINK_DEFAULT
                            )
                        }

                        is SelectionState.Selected -> {
                            // This check compares the state's config with the card's config
                            // directly. Once a selection exists, only that card shows a button
                            // (Remove), and the others show none. A different program can
                            // therefore be chosen only after the current one is removed.
                            if (selectionState.config == program.config) {
                                DsButton(
                                    text = stringResource(CoreR.string.label_remove),
                                    onClick = {
                                        onClickRemove(program.config)
                                    },
                                    modifier = buttonModifier.padding(end = AppDimens.spacingS),
                                    style = DsButtonStyle.TEXT_LINK_DESTRUCTIVE
                                )
                            }
                        }
                    }
                },
                topContent = if (program.offer != null && campaign != null) {
                    {
                        // This lambda exists only when both offer and campaign are non-null,
                        // otherwise topContent is null. The campaign's tag is resolved as a string
                        // resource id.
                        PromoChip(
                            text = stringResource(campaign.tag),
                            modifier = Modifier
                                .padding(horizontal = AppDimens.spacingS)
                                .align(Alignment.Start)

                        )
                    }
                } else null,
                offerLabel = program.offer?.label,
                enabled = program.enabled,
                secondaryText = subtitle
            )

            // The spacer follows every card, including the last one, so the column always ends
            // with this gap.
            DsSpacer(AppDimens.spacingM)
        }
    }
}
