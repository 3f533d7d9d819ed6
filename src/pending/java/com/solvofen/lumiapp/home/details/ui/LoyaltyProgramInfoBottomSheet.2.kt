package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.common.compose.pluralStringResource
import com.solvofen.lumiapp.common.ui.Campaign
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.appendStyled
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * Sheet showing the program's hero, title, description and detail lines. When showCampaign is
 * true, one campaign line is added.
 */
@Composable
fun LoyaltyProgramInfoBottomSheet(
    programConfig: LoyaltyProgramClientConfig,
    showCampaign: Boolean,
    multiplier: Double,
) {
    // Only the top corners are rounded, and the whole column is clipped to that shape.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(topStart = Dimens.sheetCornerRadius, topEnd = Dimens.sheetCornerRadius))
            .background(color = Color.White)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = programConfig.heroBg),
        ) {
            // The handle is drawn before the image, so the image paints over it wherever they
            // overlap.
            Spacer(
                modifier = Modifier
                    .padding(top = Dimens.handleTopPadding)
                    .size(width = Dimens.handleWidth, height = Dimens.handleHeight)
                    .background(color = AppColors.handle, shape = RoundedCornerShape(100))
                    .align(Alignment.TopCenter)
            )
            // The image is 46% of the width at a 2.3:1 ratio. For example, a width of 360 gives
            // about 166 by 72.
            Image(
                painter = painterResource(id = programConfig.heroImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = Dimens.heroImagePadding)
                    .fillMaxWidth(fraction = 0.46f)
                    .aspectRatio(2.3f)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
            )
        }
        HeightSpacer(Dimens.contentPadding)
        Text(
            text = stringResource(
                id = programConfig.infoTitle
            ),
            style = LocalAppTypography.current.title,
            modifier = Modifier.padding(horizontal = Dimens.contentPadding)
        )
        HeightSpacer(Dimens.textSpacing)
        Text(
            text = stringResource(
                id = programConfig.infoDescription
            ),
            style = LocalAppTypography.current.body,
            modifier = Modifier.padding(horizontal = Dimens.contentPadding)
        )
        HeightSpacer(Dimens.contentPadding)

        // Every detail string gets the multiplier truncated to Int, so 1.9 is shown as 1.
        val text = buildAnnotatedString {
            programConfig.infoDetails.forEach {
                appendStyled(
                    stringResource(
                        id = it,
                        multiplier.toInt()
                    ),
                    LocalAppTypography.current.body.fontSize,
                    "\n"
                )
            }
            if (showCampaign) {
                // Qitaf uses a plain string. Other campaigns choose a plural form by the truncated
                // multiplier and also pass it as the format argument.
                appendStyled(
                    if (programConfig.campaign == Campaign.Qitaf) stringResource(
                        id = programConfig.campaign.infoDetail,
                        multiplier.toInt()
                    ) else pluralStringResource(
                        id = programConfig.campaign.infoDetail,
                        multiplier.toInt(),
                        multiplier.toInt()
                    ),
                    LocalAppTypography.current.body.fontSize,
                    "\n"
                )
            }
        }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            style = LocalAppTypography.current.body,
        )
        HeightSpacer(Dimens.bottomSpacing)
    }
}
