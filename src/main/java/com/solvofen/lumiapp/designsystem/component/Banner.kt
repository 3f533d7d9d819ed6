/*
 * Shows a one-line text strip on the surface colour, with an optional leading icon. Spacers, icon
 * and text sit in a vertically centred row, so equal spacing lies at both ends and between the
 * icon and the text.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun Banner(
    text: String,
    modifier: Modifier,
    @DrawableRes leadingIcon: Int = 0,
) {
    Row(
        modifier = modifier
            .background(AppColors.surface)
            .padding(vertical = AppDimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ColumnSpacer(space = AppDimens.spacing)
        // A leadingIcon of 0 means no icon, so both the icon and its trailing spacer are skipped.
        if (leadingIcon != 0) {
            // With a null content description the icon is treated as decorative, and the text
            // carries the meaning.
            Icon(
                painter = painterResource(id = leadingIcon),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.iconSize),
            )
            ColumnSpacer(space = AppDimens.spacing)
        }
        // Text longer than the row is cut off at one line, not ellipsised.
        Text(
            text = text,
            style = LocalTypography.current.body,
            color = AppColors.text,
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )
        ColumnSpacer(space = AppDimens.spacing)
    }
}
