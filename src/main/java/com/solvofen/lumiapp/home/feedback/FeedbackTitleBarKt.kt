/*
 * Draws the white 56dp header of the feedback sheet, with a close icon and a title that both
 * follow how far the sheet is open. The slide value is read only inside the graphicsLayer and
 * offset lambdas, so it is read at draw and placement time rather than during composition. This
 * lets the header track a drag without recomposing the Row. onClickClose is wired straight to the
 * icon's click.
 */
@file:JvmName("FeedbackTitleBarKt")

package com.solvofen.lumiapp.home.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import kotlin.math.roundToInt

@Composable
fun FeedbackTitleBar(
    title: String,
    modifier: Modifier,
    onClickClose: () -> Unit,
    onBottomSheetSlide: () -> Float,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            modifier
                .background(color = Color.White, shape = RectangleShape)
                .height(56.dp)
                .padding(horizontal = Dimens.horizontalPadding),
    ) {
        val icon = R.drawable.ic_close
        val description = stringResource(R.string.close)
        val tint = AppColors.textPrimary
        // Remembered so the same interaction source, and with it the press state, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }

        // The unbounded 24dp ripple spreads well past the 16dp icon, so the press feedback is
        // larger than the glyph itself.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = description,
            tint = tint,
            modifier =
                Modifier
                    .graphicsLayer { alpha = onBottomSheetSlide() }
                    .size(16.dp)
                    .clickable(interactionSource, ripple(bounded = false, radius = 24.dp), onClick = onClickClose),
        )
        WidthSpacer(Dimens.titleSpacing)
        // The two offsets add up. At slide 0 the title sits 40dp left of its spacer position, at
        // 0.5 it sits 20dp left, and at 1 it is fully back, with the pixel shift rounded to a
        // whole pixel.
        Text(
            modifier =
                Modifier
                    .offset(x = (-40).dp)
                    // Slides the title back into place as the sheet expands
                    .offset { IntOffset(x = (onBottomSheetSlide() * 40.dp.toPx()).roundToInt(), y = 0) },
            text = title,
            style = LocalAppTypography.current.subHeading,
            color = tint,
        )
    }
}
