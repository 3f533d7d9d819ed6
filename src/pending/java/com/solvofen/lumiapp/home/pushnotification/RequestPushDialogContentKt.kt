/*
 * Draws the push-notification prompt as a white card with rounded corners: a centered title and
 * description taken from the given RequestPushDialogCopy, a filled allow button, and a secondary
 * "not now" text action. The composable keeps no state beyond a remembered interaction source.
 * Both taps go straight to the caller's callbacks, so dismissing the dialog or asking for
 * permission is left to the caller. Spacing and colors come from Dimens and AppColors, and text
 * styles come from the app's LocalTypography.
 */
package com.solvofen.lumiapp.home.pushnotification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * Only the title and description change between copy variants; both action labels are fixed
 * resources.
 */
@Composable
fun RequestPushDialogContent(
    copy: RequestPushDialogCopy,
    onClickEnableNow: () -> Unit,
    onClickNotNow: () -> Unit
) {
    // Fills the width of the dialog window and draws the white background with a 10 dp rounded
    // shape; the hosting dialog sets a transparent window background, which lets these corners
    // show.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
    ) {
        Spacer(Modifier.height(Dimens.titleTopSpacing))
        Text(
            text = stringResource(id = copy.title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.h6
        )
        Spacer(Modifier.height(Dimens.titleBottomSpacing))
        // Horizontal padding comes before fillMaxWidth, so the text fills the width left inside
        // the padding, wraps there, and stays centered.
        Text(
            text = stringResource(id = copy.description),
            modifier = Modifier
                .padding(horizontal = Dimens.descriptionHorizontalPadding)
                .fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption
        )
        Spacer(Modifier.height(Dimens.descriptionBottomSpacing))
        // onClickEnableNow is passed on unchanged, and the label below sets the same color as
        // contentColor explicitly.
        Button(
            onClick = onClickEnableNow,
            modifier = Modifier
                .padding(horizontal = Dimens.buttonHorizontalPadding)
                .fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.buttonBackground,
                contentColor = AppColors.buttonContent
            ),
            contentPadding = PaddingValues(vertical = Dimens.buttonVerticalPadding)
        ) {
            Text(
                text = stringResource(id = R.string.allow),
                color = AppColors.buttonContent,
                style = LocalAppTypography.current.button
            )
        }
        // In the clickable text that follows, modifier order sets the touch area: the outer
        // padding narrows it, clip rounds the ripple to the same 14 dp as the button, and the
        // inner vertical padding lies inside the clickable region, so taps on that padding still
        // count; the remembered interaction source survives recomposition.
        Spacer(Modifier.height(Dimens.buttonSpacing))
        // Secondary action rendered as clickable text
        Text(
            text = stringResource(id = R.string.not_now),
            modifier = Modifier
                .padding(horizontal = Dimens.buttonHorizontalPadding)
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClickNotNow
                )
                .wrapContentHeight()
                .padding(vertical = Dimens.buttonVerticalPadding),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body1
        )
        // Closes the card with bottom spacing below the secondary action.
        Spacer(Modifier.height(Dimens.bottomSpacing))
    }
}
