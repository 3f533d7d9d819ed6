/*
 * Lays out the acknowledge-submission sheet from top to bottom inside a ColumnScope: an
 * illustration, a title, a reward line built from the amount, and a divider. Below that come a
 * steps heading with two bulleted steps, then a full-width call-to-action and a text-link dismiss
 * button. Two remembered modifiers are shared across the children: one centers items horizontally
 * and one adds the standard horizontal padding. The caller supplies the title and both click
 * handlers, while the CTA label comes from the usageSource's ctaText resource id.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.appendBullet
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun ColumnScope.AcknowledgeSubmissionSheetContent(
    title: String,
    amount: Double,
    usageSource: PartnersPageUsageSource,
    onClickCta: () -> Unit,
    onClickNotNow: () -> Unit
) {
    // remember with no keys builds these modifiers once and reuses them on recomposition. align is
    // only available here because this function extends ColumnScope.
    val commonAlignMod = remember { Modifier.align(Alignment.CenterHorizontally) }
    val commonPadding = remember { Modifier.padding(horizontal = Dimens.paddingHorizontal) }
    // contentDescription is null, so accessibility services treat the image as decorative.
    Image(
        painter = painterResource(id = R.drawable.coin_red_with_hand_bg),
        contentDescription = null,
        modifier = commonAlignMod.size(Dimens.illustrationSize)
    )
    HeightSpacer(Dimens.itemSpacing)
    Text(
        text = title,
        style = LocalAppTypography.current.heading1,
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        modifier = commonAlignMod
    )
    HeightSpacer(Dimens.itemSpacing)
    // amount.toInt() truncates toward zero, so an amount of 12.9 is shown as 12 in the formatted
    // string.
    Text(
        text = stringResource(id = R.string.partners_sheet_coins_reward_text, amount.toInt()),
        style = LocalAppTypography.current.body,
        color = AppColors.textSecondary,
        textAlign = TextAlign.Center,
        modifier = commonAlignMod
    )
    HeightSpacer(Dimens.dividerSpacing)
    Divider(
        modifier = commonPadding,
        color = AppColors.divider
    )
    HeightSpacer(Dimens.dividerSpacing)
    Text(
        text = stringResource(id = R.string.partners_sheet_steps_title),
        style = LocalAppTypography.current.button,
        color = AppColors.textPrimary,
        modifier = commonPadding
    )

    HeightSpacer(Dimens.itemSpacing)
    // Each step is wrapped in an AnnotatedString by appendBullet, which receives the body font
    // size along with the step text.
    Text(
        text = buildAnnotatedString {
            appendBullet(
                stringResource(id = R.string.redeem_points_step_1),
                LocalAppTypography.current.body.fontSize,
                ""
            )
        },
        style = LocalAppTypography.current.body,
        color = AppColors.textSecondary,
        modifier = commonPadding
    )

    HeightSpacer(Dimens.itemSpacing)
    Text(
        text = buildAnnotatedString {
            appendBullet(
                stringResource(id = R.string.redeem_points_step_2),
                LocalAppTypography.current.body.fontSize,
                ""
            )
        },
        style = LocalAppTypography.current.body,
        color = AppColors.textSecondary,
        modifier = commonPadding
    )

    HeightSpacer(Dimens.buttonSpacing)

    // The label depends on which source opened the sheet, because each PartnersPageUsageSource
    // supplies its own string resource id.
    DsButton(
        text = stringResource(id = usageSource.ctaText),
        onClick = onClickCta,
        modifier = commonPadding.fillMaxWidth()
    )
    HeightSpacer(Dimens.itemSpacing)
    // Unlike the CTA, this button is centered and only as wide as its text. It adds vertical
    // padding and uses the text-link style.
    DsButton(
        text = stringResource(id = R.string.application_not_now),
        onClick = onClickNotNow,
        modifier = commonAlignMod
            .wrapContentWidth()
            .padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.itemSpacing),
        style = DsButtonStyle.TEXT_LINK_DEFAULT
    )
}
