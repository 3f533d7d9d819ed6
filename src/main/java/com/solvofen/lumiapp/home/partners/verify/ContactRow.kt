/*
 * Lays out one contact entry as a row: a leading tinted icon, a title stacked over a description,
 * and a trailing arrow icon. The row adds no click handling or outer padding of its own; both come
 * from the caller's modifier, which is applied to the outer Row only.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.HeightSpacer
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

@Composable
fun ContactRow(
    icon: ImageVector,
    title: AnnotatedString,
    desc: AnnotatedString,
    modifier: Modifier,
)
{
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        Icon(
            icon,
            null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = AppColors.secondaryText,
        )
        WidthSpacer(Dimens.iconSpacing)
        // weight(1f) gives the text column all width left after the icons and spacers, so long
        // text wraps instead of pushing the trailing arrow out of the row.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(
                text = title,
                color = AppColors.primaryText,
                style = LocalAppTypography.current.heading6,
            )
            HeightSpacer(Dimens.textSpacing)
            Text(
                text = desc,
                color = AppColors.secondaryText,
                style = LocalAppTypography.current.subHeading,
            )
        }
        // The arrow after this spacer overrides the row's Top alignment with CenterVertically, so
        // it is centred against both text lines while the leading icon stays at the top.
        WidthSpacer(Dimens.contentSpacing)
        // trailing arrow icon
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            null,
            modifier = Modifier.size(Dimens.iconSize).align(Alignment.CenterVertically),
            tint = AppColors.primaryText,
        )
    }

}
