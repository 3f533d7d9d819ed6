/*
 * Renders one summary row: a leading icon, a text column holding an optional heading above an
 * optional label, and a trailing action icon shown only when enabled is true. Both texts use the
 * primary colour and turn off font padding, which keeps the two lines tight. The weighted column
 * takes the width left over by the icons, so long text wraps instead of pushing the action icon
 * out.
 */
@file:JvmName("SummaryItemKt")

package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.component.rippleClickable
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
internal fun SummaryItem(
    modifier: Modifier,
    headingText: String? = null,
    labelMessage: String?,
    enabled: Boolean = false,
    onClickDes: (() -> Unit)? = null
) {
    Row(modifier = modifier) {
        // The drawable is given by numeric resource id. A null content description leaves the icon
        // out of accessibility output.
        Icon(painter = painterResource(2131230993), null, tint = AppColors.textPrimary)

        WidthSpacer(Dimens.innerSpacing)

        // Weighted children are measured after the unweighted icons and get all the leftover
        // width.
        Column(modifier = Modifier.weight(1f)) {
            // A null heading emits nothing, not an empty line. If both texts are null, the column
            // is empty but still takes the weight.
            headingText?.let {
                Text(
                    text = it,
                    color = AppColors.textPrimary,
                    style = LocalAppTypography.current.heading4.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }

            labelMessage?.let {
                Text(
                    text = it,
                    color = AppColors.textPrimary,
                    style = LocalAppTypography.current.heading5.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }

        // enabled defaults to false, so callers must opt in; while it is false, onClickDes is
        // never reachable.
        if (enabled) {
            // The modifier order matters. size sets the tappable box, and the later padding
            // shrinks only the drawn icon. The safe call makes a tap a no-op when onClickDes is
            // null.
            Icon(
                painter = painterResource(2131230955),
                contentDescription = null,
                modifier = Modifier.size(Dimens.actionIconSize).rippleClickable(
                    { onClickDes?.invoke() },
                    Dimens.actionIconSize
                )
                    .padding(Dimens.actionIconPadding)
            )
        }
    }
}
