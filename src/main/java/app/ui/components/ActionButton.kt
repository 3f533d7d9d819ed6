/*
 * Draws a rounded, single-line action button: an optional icon and a label sit in a row, and a
 * spinner is layered over the label while loading. The enabled flag picks every color and also
 * turns click handling on or off. The size value supplies both the vertical padding and the
 * spacers at each end of the row.
 */
package app.ui.components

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
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.DsButtonSize

/**
 * The caller must pass a modifier, since width comes only from it. Height follows from the label
 * plus the size's vertical padding.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    iconRes: Int = 0,
    enabled: Boolean = true,
    loading: Boolean = false,
    size: DsButtonSize = DsButtonSize.LARGE
) {
    // Clip comes before background so the fill takes the rounded shape. Clickable comes before
    // padding so the padded area also takes touches.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.spacingMedium))
            .background(if(enabled) AppColors.primary else AppColors.disabled)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = size.verticalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The horizontal inset is built from spacers inside the row rather than from padding, and
        // it is matched by the spacer after the label.
        WidthSpacer(size.horizontalPadding)

        // A resource id of 0 means no icon, so both the icon and its trailing spacer are skipped.
        if(iconRes != 0){
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if(enabled) AppColors.content else AppColors.contentDisabled
            )

            WidthSpacer(Dimens.contentSpacing)
        }

        // The Box stacks the spinner on top of the label, with both centered in the same space.
        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
            // While loading, the given text is swapped for the loading string. A single line with
            // no wrapping keeps the label from growing the button taller.
            Text(
                text = if(loading) stringResource(R.string.res_loading) else text,
                modifier = Modifier.padding(bottom = Dimens.textBottomPadding),
                color = if (enabled) AppColors.content else AppColors.contentDisabled,
                softWrap = false,
                maxLines = 1,
                style = LocalAppTypography.current.button
            )

            if(loading) {
                // 로딩중일 때, 로딩 형태 유추되도록 처리
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.indicatorSize),
                    color = if (enabled) AppColors.content else AppColors.contentDisabled,
                )
            }
        }

        WidthSpacer(size.horizontalPadding)
    }
}
