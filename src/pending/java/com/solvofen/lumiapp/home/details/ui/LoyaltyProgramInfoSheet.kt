/*
 * Renders the body of a bottom sheet that explains a loyalty program, built entirely from the
 * given LoyaltyProgramConfig. At the top, a box tinted with heroBg holds a drag handle and the
 * hero image. Below it come the title, the description and a bulleted detail list, each padded
 * horizontally by contentPadding. All bullets go into one annotated string through addBullet, so a
 * single Text shows them. When campaign is true and the config carries a campaign, that campaign's
 * detail is added as the final bullet.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.solvofen.lumiapp.common.ui.LoyaltyProgramConfig
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.addBullet
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun LoyaltyProgramInfoSheet(
    programConfig: LoyaltyProgramConfig,
    campaign: Boolean
) {
    // The clip shape sets only the two top corners, so only the sheet's top edge is rounded. The
    // white background comes after the clip, so it follows that rounding.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(
                RoundedCornerShape(AppDimens.sheetCornerRadius, AppDimens.sheetCornerRadius)
            )
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.l
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(programConfig.heroBg, RectangleShape),
            contentAlignment = Alignment.a
        ) {
            // Drag handle at the top of the sheet
            Spacer(
                modifier = Modifier
                    .padding(top = AppDimens.sheetHandleTopPadding)
                    .size(width = AppDimens.sheetHandleWidth, height = AppDimens.sheetHandleHeight)
                    .background(AppColors.sheetHandle, RoundedCornerShape(100))
                    .align(Alignment.b)
            )
            // The image width is 46% of the box, and aspectRatio 2.3 sets its height. For example,
            // a 360dp-wide sheet gives about 165.6dp by 72dp, plus the vertical padding.
            Image(
                painter = painterResource(id = programConfig.heroImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = AppDimens.heroImageVerticalPadding)
                    .fillMaxWidth(0.46f)
                    .aspectRatio(2.3f)
                    .align(Alignment.d),
                contentScale = ContentScale.b
            )
        }
        ColumnSpacer(AppDimens.contentPadding)
        Text(
            text = stringResource(id = programConfig.infoTitle),
            style = LocalTypography.current.title,
            modifier = Modifier
                .padding(
                    horizontal = AppDimens.contentPadding
                )

        )
        ColumnSpacer(AppDimens.textSpacing)
        Text(
            text = stringResource(id = programConfig.infoDescription),
            style = LocalTypography.current.body,
            modifier = Modifier.padding(horizontal = AppDimens.contentPadding)
        )
        ColumnSpacer(AppDimens.contentPadding)
        // buildAnnotatedString is inlined into this composable, which is why stringResource can be
        // called inside its builder; the finished string is then passed to the Text in also.
        buildAnnotatedString {
            programConfig.infoDetails.forEach {
                // Each resource id in infoDetails becomes one bullet, in list order. If the list
                // is empty and no campaign bullet is added, the Text below shows an empty string.
                addBullet(
                    this,
                    stringResource(id = it),
                    LocalTypography.current.body.a.b
                )
            }
            // Both conditions are required: the flag adds nothing when the config has no campaign,
            // and the null check lets the code read campaign.infoDetail without a safe call.
            if (campaign && programConfig.campaign != null) {
                addBullet(
                    this,
                    stringResource(id = programConfig.campaign.infoDetail),
                    LocalTypography.current.body.a.b
                )
            }
        }.also {
            Text(
                text = it,
                style = LocalTypography.current.body,
                modifier = Modifier.padding(horizontal = AppDimens.contentPadding)
            )
        }
        ColumnSpacer(AppDimens.sheetBottomSpacing)
    }
}
