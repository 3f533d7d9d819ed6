/*
 * Lays out a full-width white sheet with rounded top corners. It holds a handle bar at the top
 * center, an optional round close button at the top end, and the caller's content in a column. The
 * Box overlays all three at its top-start corner, so the column's fixed top padding is what moves
 * the content below the handle and the close button. ScaffoldDivider draws the handle bar.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import com.solvofen.lumiapp.designsystem.component.rippleClickable
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

@Composable
fun DialogScaffold(
    modifier: Modifier,
    showClose: Boolean,
    onClickClose: () -> Unit,
    paddingValues: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(topStart = Dimens.sheetCornerRadius, topEnd = Dimens.sheetCornerRadius))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        ScaffoldDivider(
            modifier = Modifier.align(Alignment.TopCenter)
        )

        if(showClose) {
            // The outer padding sets the button's inset from the corner, and the circle is drawn
            // at closeButtonSize. The inner padding then shrinks the icon inside that circle.
            // Clicks call onClickClose, with a ripple the size of the circle.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Dimens.sheetPadding)
                    .size(Dimens.closeButtonSize)
                    .background(AppColors.neutral, CircleShape)
                    .rippleClickable(rippleRadius = Dimens.closeButtonSize, onClick = onClickClose)
                    .padding(Dimens.innerPadding)
            )
        }

        // The fixed top padding is applied before the caller's paddingValues, so the two add up.
        // The spacers around the content add the sheet's own top and bottom gaps.
        Column(
            modifier = Modifier
                .padding(top = Dimens.sheetTopPadding)
                .fillMaxWidth(1f)
                .padding(paddingValues)
        ) {
            HeightSpacer(Dimens.sheetPadding)

            content()

            HeightSpacer(Dimens.sheetBottomSpacing)
        }
    }
}

/**
 * Draws the handle as a small bar. RoundedCornerShape(100) asks for 100 percent corners, which
 * gives the bar fully round ends.
 */
@Composable
fun ScaffoldDivider(modifier: Modifier) {
    Spacer(
        modifier = modifier
            .padding(top = Dimens.innerPadding)
            .size(width = Dimens.handleWidth, height = Dimens.handleHeight)
            .background(AppColors.neutral, RoundedCornerShape(100))
    )
}
