/*
 * Renders a padded column of loyalty programs as bordered cards, under a title and an optional
 * description. Each item in programs produces one LoyaltyCard, never marked selected. A card gets
 * a promo chip on top only when the item has both a promotion and a campaign, and an info icon
 * that reports the item's config and index back through onClickInfo. When isCorporatePromoSelected
 * is true, a not-eligible notice appears above the list and every card is drawn at reduced
 * opacity, though the info icon keeps its click handler either way.
 */
package com.solvofen.lumiapp.home.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyCard
import com.solvofen.lumiapp.common.ui.LoyaltyProgramConfig
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.InfoPopup
import com.solvofen.lumiapp.designsystem.component.PromoChip
import com.solvofen.lumiapp.designsystem.component.rippleClickable
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

import com.solvofen.lumiapp.designsystem.foundation.AppColors

import model.LoyaltyProgramItem

/**
 * Stateless apart from remembered shapes and click lambdas; all data and the info callback come
 * from the caller.
 */
@Composable
fun AvailableLoyaltyPrograms(
    isCorporatePromoSelected: Boolean,
    programs: List<LoyaltyProgramItem>,
    onClickInfo: (loyaltyProgramConfig: LoyaltyProgramConfig, index: Int) -> Unit,
    sectionTitle: String,
    sectionDescription: String? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        ColumnSpacer(AppDimens.sectionSpacing)
        Text(
            text = sectionTitle,
            color = AppColors.textPrimary,
            style = LocalTypography.current.headline,
        )
        // When the description is null its spacer is skipped too, so no empty gap is left under
        // the title.
        if (sectionDescription != null) {
            ColumnSpacer(AppDimens.textSpacing)
            Text(
                text = sectionDescription,
                color = AppColors.textSecondary,
                style = LocalTypography.current.body,
            )
        }
        // The notice and its leading spacer appear only in the corporate-promo case, pushing the
        // card list further down.
        if (isCorporatePromoSelected) {
            ColumnSpacer(AppDimens.itemSpacing)
            InfoPopup(
                stringResource(R.string.corporate_program_not_eligible),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        ColumnSpacer(AppDimens.screenPadding)

        // An empty programs list leaves only the header, the optional notice and the trailing
        // screen-padding gap.
        for(programItem in programs) {
            val loyaltyProgramPromotion = programItem.loyaltyProgramPromotion
            val loyaltyProgramCampaign = programItem.loyaltyProgramConfig.campaign
            // The shape depends only on a constant radius, so each card gets an equivalent shape
            // that is shared by its border and clip.
            val shape = remember { RoundedCornerShape(AppDimens.cornerRadius) }

            // graphicsLayer comes last in the modifier chain, so the 0.38 alpha dims the card
            // content inside the padding, while the border, added first, sits outside that layer.
            // profileCompletionRequiredLabel is null whenever the item has no promotion.
            LoyaltyCard(
                modifier = Modifier
                    .border(AppDimens.borderWidth, AppColors.border, shape)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(shape)
                    .padding(vertical = AppDimens.contentPadding)
                    .graphicsLayer {
                        // Apply dimmed effect when corporate promo is selected
                        alpha = if (isCorporatePromoSelected) 0.38f else 1f
                    },
                loyaltyProgramConfig = programItem.loyaltyProgramConfig,
                loyaltyRegistration = programItem.loyaltyProgramRegistration,
                isSelected = false,
                topView =
                    if (loyaltyProgramPromotion != null
                        && loyaltyProgramCampaign != null) {
                        {
                            // This is reached only when the promotion and campaign are both
                            // non-null. The campaign's tag is used as a string resource id and
                            // resolved here.
                            PromoChip(
                                text = stringResource(loyaltyProgramCampaign.tag),
                                modifier = Modifier
                                    .padding(horizontal = AppDimens.contentPadding)
                                    .align(Alignment.Start),
                            )
                        }
                    } else {
                        // Null means the card has no top view. For example, an item with a
                        // promotion but no campaign lands here.
                        null
                    },
                actionView = {
                    val onClick = remember(onClickInfo, programItem) {
                        {
                            // remember caches this lambda against onClickInfo and programItem, so
                            // it is rebuilt only when one of them changes. It passes the item's
                            // own index field, not its position in programs.
                            onClickInfo(programItem.loyaltyProgramConfig, programItem.index)
                        }
                    }
                    Icon(
                        painter = painterResource(R.drawable.information_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = AppDimens.contentPadding)
                            .size(AppDimens.iconSize)
                            .align(Alignment.CenterVertically)
                            .rippleClickable(onClick, AppDimens.rippleRadius),
                        tint = AppColors.iconTint,
                    )
                },
                isPopular = programItem.isPopular,
                profileCompletionRequiredLabel = programItem.loyaltyProgramPromotion?.description,
            )
            // This spacer follows every card, including the last one.
            ColumnSpacer(AppDimens.itemSpacing)
        }
    }
}
