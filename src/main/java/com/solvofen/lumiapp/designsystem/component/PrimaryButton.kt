/*
 * Draws a rounded, clickable button that lays out a spacer, an optional icon, and a centered label
 * between matching spacers. The enabled flag picks the background, the icon tint and the text
 * color, and it also turns clicks on or off. The size value supplies the vertical padding and the
 * width of both end spacers. Loading swaps the label for a loading string and draws a progress
 * indicator over it.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * The caller must always pass a modifier, because it has no default. Loading changes only the
 * content, and whether clicks work depends on enabled alone.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    // A drawable id of 0 shows no icon.
    icon: Int = 0,
    enabled: Boolean = true,
    loading: Boolean = false,
    size: DsButtonSize = DsButtonSize.LARGE
) {
    // The clip comes before the background and clickable, so the fill and the press ripple follow
    // the rounded corners. The padding comes after clickable, so the touch area includes the
    // vertical padding.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(AppDimens.buttonCornerRadius))
            .background(if (enabled) AppColors.primary else AppColors.disabled)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = size.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The horizontal padding is added as a leading spacer here and a trailing spacer below,
        // not as row padding.
        RowSpacer(size.horizontalPadding)

        if (icon != 0) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = if (enabled) AppColors.onPrimary else AppColors.onDisabled,
                modifier = Modifier.size(16.dp)
            )
            // This gap between the icon and the label exists only when an icon is shown.
            RowSpacer(AppDimens.horizontalSpacing)
        }

        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // While loading, this Text shows the loading string instead of the caller's text.
            Text(
                text = if (loading) stringResource(R.string.loading) else text,
                style = LocalTypography.current.buttonText,
                color = if (enabled) AppColors.onPrimary else AppColors.onDisabled,
                modifier = Modifier.padding(bottom = AppDimens.buttonTextBottomPadding)
            )
            // The Box stacks its children, so the indicator is centered over the label rather than
            // placed beside it.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(AppDimens.controlSize),
                    color = if (enabled) AppColors.onPrimary else AppColors.onDisabled
                )
            }
        }

        RowSpacer(size.horizontalPadding)
    }
}
