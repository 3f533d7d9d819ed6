/*
 * Lays out a full-height column with rounded top corners, a white fill and side padding. The
 * column stacks, in order, a spacer, a centered drag handle, another spacer, a close icon at the
 * end edge, the caller's content and a bottom spacer. The close icon calls onClickClose. The
 * content lambda runs in ColumnScope, so callers can use column-only modifiers such as align and
 * weight.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun RoundedBottomSheet(
    modifier: Modifier = Modifier,
    onClickClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val bottomSheetTopCornerRadius = AppDimens.sheetCornerRadius
    // The clip comes before the background, so the white fill follows the rounded top corners. The
    // horizontal padding comes last, so it insets the children while the white still reaches both
    // edges.
    Column(
        modifier = modifier
            .fillMaxHeight(fraction = 1f)
            .clip(
                shape = RoundedCornerShape(
                    topStart = bottomSheetTopCornerRadius,
                    topEnd = bottomSheetTopCornerRadius
                )
            )
            .background(color = Color.White)
            .padding(horizontal = AppDimens.sheetHorizontalPadding)
    ) {
        ColumnSpacer(space = AppDimens.sheetSpacing)

        // This spacer draws the handle. RoundedCornerShape(100) sets every corner to 100 percent,
        // which gives the pill its fully rounded ends.
        Spacer(
            modifier = Modifier
                .size(
                    width = AppDimens.handleWidth,
                    height = AppDimens.handleHeight
                )
                .background(
                    color = AppColors.neutral,
                    shape = RoundedCornerShape(100)
                )
                .align(alignment = Alignment.CenterHorizontally)
        )

        ColumnSpacer(space = AppDimens.sheetSpacing)

        // The size, circle background and click area come before the padding. The circle and the
        // touch target therefore fill the whole closeButtonSize, while the padding shrinks only
        // the drawn cross mark inside it.
        Icon(
            painter = painterResource(R.drawable.ic_x_mark),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.End)
                .size(size = AppDimens.closeButtonSize)
                .background(color = AppColors.neutral, shape = CircleShape)
                .rippleClickable(
                    rippleRadius = AppDimens.closeButtonSize,
                    onClick = onClickClose
                )
                .padding(
                    all = AppDimens.sheetSpacing
                )
        )

        // The caller's content sits between the close icon and the bottom spacer.
        content()

        ColumnSpacer(space = AppDimens.sheetBottomSpacing)
    }
}
