/*
 * Draws the body of a dialog that asks the user to turn on push notifications: a white card with a
 * centred title, a description, a filled enable button and a text-styled dismiss action stacked in
 * a column. The title and description are resource ids taken from the copy object, while the two
 * action labels are fixed strings. The composable keeps no state of its own and hands each tap
 * straight to the matching caller callback, so the caller decides what enabling or dismissing
 * does.
 */
package com.solvofen.lumiapp.home.pushnotification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * Stateless: each recomposition reads copy again, and the callbacks run only on user taps, never
 * during composition.
 */
@Composable
fun RequestPushDialogContent(
    copy: RequestPushDialogCopy,
    onClickEnableNow: () -> Unit,
    onClickNotNow: () -> Unit
) {
    // The white background is painted in a 10.dp rounded shape, but the content itself is not
    // clipped to it.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
    ) {
        ColumnSpacer(space = AppDimens.spacingXLarge)

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(copy.title),
            style = LocalTypography.current.headline,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center
        )

        ColumnSpacer(space = AppDimens.spacingMedium)

        // Only the description gets horizontal padding, so longer text wraps inside the card edges
        // while the title spans the full width.
        Text(
            modifier = Modifier
                .padding(horizontal = AppDimens.paddingHorizontal)
                .fillMaxWidth(),
            text = stringResource(copy.description),
            style = LocalTypography.current.body,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center
        )

        ColumnSpacer(space = AppDimens.spacingLarge)

        // The horizontal padding is applied before fillMaxWidth, so the button fills the card
        // width minus that inset on each side.
        Button(
            onClick = onClickEnableNow,
            contentPadding = PaddingValues(vertical = AppDimens.buttonPaddingVertical),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.primary,
                contentColor = AppColors.onPrimary
            ),
            modifier = Modifier
                .padding(horizontal = AppDimens.buttonPaddingHorizontal)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.enable_now),
                style = LocalTypography.current.buttonLabel,
                color = AppColors.onPrimary
            )
        }

        ColumnSpacer(space = AppDimens.spacingSmall)

        // Modifier order matters here: padding first keeps the side inset outside the tap area,
        // clip before clickable keeps the ripple inside 14.dp corners that match the button, and
        // the last vertical padding falls inside the tap target.
        Text(
            text = stringResource(R.string.not_now),
            style = LocalTypography.current.button,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = AppDimens.buttonPaddingHorizontal)
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClickNotNow
                )
                .wrapContentHeight()
                .padding(vertical = AppDimens.buttonPaddingVertical)
        )

        ColumnSpacer(space = AppDimens.spacingLarge2)
    }
}
