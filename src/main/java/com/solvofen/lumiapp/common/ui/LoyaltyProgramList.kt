/*
 * Renders a titled vertical list of loyalty program cards, one per LoyaltyProgramProvider, in list
 * order. For each entry it works out from the shared selectionState whether that card is selected.
 * It dims the card through an AlphaOrDateLambda used as the graphicsLayer block. It also builds an
 * optional promo caption and an action slot, and hands these to LoyaltyCard. Clicks only forward
 * to onClickSelect and onClickRemove, so the caller must supply a new selectionState before the
 * cards change.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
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
import com.solvofen.lumiapp.R
import androidx.compose.ui.res.pluralStringResource
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.ProgramSelection
import app.ui.components.CaptionText
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import app.payment.LoyaltyProgramProvider
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun LoyaltyProgramList(
  selectionState: ProgramSelection,
  loyaltyPrograms: List<LoyaltyProgramProvider>,
  onClickRemove: (program: LoyaltyProgramClientConfig) -> Unit,
  onClickSelect: (
    program: LoyaltyProgramClientConfig,
    points: Double,
    pointsCount: Int
  ) -> Unit,
) = Column(Modifier.fillMaxWidth()) {

  HeightSpacer(height = Dimens.spacingMedium)

  Text(
    text = stringResource(R.string.earn_points),
    color = AppColors.textPrimary,
    style = LocalAppTypography.current.heading3,
  )
  HeightSpacer(height = Dimens.spacingSmall)
  Text(
    text = stringResource(R.string.choose_program_earn_points),
    color = AppColors.textSecondary,
    style = LocalAppTypography.current.subHeading,
  )
  HeightSpacer(height = Dimens.spacingXLarge)

  // Each iteration remembers its own shape and lambda; the lambda is rebuilt only when
  // selectionState or selected changes, so the graphicsLayer block stays the same object across
  // other recompositions.
  loyaltyPrograms.forEach { entry ->
    val shape = remember { RoundedCornerShape(Dimens.cornerRadius) }

    // Comes from ProgramSelection.matches on the entry's config; it goes to LoyaltyCard and is
    // also passed as the lambda's isPickup flag, which picks the alpha.
    val selected = selectionState.matches(entry.config)

    // Cards of programs other than the selected one are dimmed
    val cardModifier = Modifier
      .border(Dimens.borderWidth, AppColors.border, shape)
      .fillMaxWidth()
      .wrapContentHeight()
      .clip(shape)
      .padding(vertical = Dimens.spacingMedium)
      .graphicsLayer(remember(selectionState, selected) { AlphaOrDateLambda(selectionState, selected) })

    // A non-null campaign supplies both the oldValue label and the promo caption; without a
    // campaign both stay null.
    val pointsInfo = entry.campaign
    val pointsLabel = pointsInfo?.oldValue
    // Only the selected card in a Selected state shows a customer identifier; every other card
    // passes null.
    val customerIdentifier = if (selected) {
      (selectionState as? ProgramSelection.Selected)?.customerIdentifier
    } else {
      null
    }

    val pointsContent: (@Composable () -> Unit)? = if (pointsInfo != null) {
      {
        // toInt truncates toward zero, so a multiplier of 2.9 gives 2; that count both picks the
        // plural form of cardTitle and fills its format argument.
        val points = pointsInfo.campaignMultiplier.toInt()
        CaptionText(
          pluralStringResource(entry.config.cardTitle, points, points),
          Modifier.padding(horizontal = Dimens.spacingMedium).align(Alignment.Start),
        )
      }
    } else {
      null
    }

    // In None every card shows Select, which reports the config, the campaign multiplier (0.0
    // without a campaign) and entry.order; in Selected only the card whose config equals
    // selectionState.program gets Remove, and every other card gets an empty action slot.
    val actionContent: @Composable RowScope.() -> Unit = {
      val buttonModifier = Modifier.align(Alignment.CenterVertically)
      when (selectionState) {
        ProgramSelection.None -> DsButton(
          text = stringResource(R.string.select),
          onClick = {
            onClickSelect(
              entry.config,
              entry.campaign?.campaignMultiplier ?: 0.0,
              entry.order
            )
          },
          modifier = buttonModifier.padding(end = Dimens.spacingMedium),
          style = DsButtonStyle.TEXT_LINK_DEFAULT,
        )

        is ProgramSelection.Selected -> if (selectionState.program == entry.config) {
          DsButton(
            text = stringResource(R.string.remove),
            onClick = { onClickRemove(entry.config) },
            modifier = buttonModifier.padding(end = Dimens.spacingMedium),
            style = DsButtonStyle.TEXT_LINK_DESTRUCTIVE,
          )
        }

        else -> throw NoWhenBranchMatchedException()
      }
    }

    LoyaltyCard(
      entry.config,
      entry.value,
      selected,
      cardModifier,
      actionContent,
      promoBanner = pointsContent,
      nonPromoValue = pointsLabel,
      highlight = entry.highlight,
      customerIdentifier = customerIdentifier,
    )
    // Spacing follows every card, the last one included.
    HeightSpacer(height = Dimens.spacingLarge)
  }
}
