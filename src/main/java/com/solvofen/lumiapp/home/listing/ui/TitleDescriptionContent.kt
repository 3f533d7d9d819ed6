/*
 * Lays out one banner row: a leading slot supplied by the caller, a stacked title and description
 * that take the remaining width, and a trailing close icon that calls onClose. InfoBanner fills it
 * with its own arguments.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.component.rippleClickable
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
internal fun TitleDescriptionContent(
    leadingSpace: @Composable RowScope.() -> Unit,
    onClose: () -> Unit,
    title: String,
    description: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Runs in RowScope, so the caller can apply row modifiers such as weight or align to what
        // it emits.
        leadingSpace()
        WidthSpacer(width = Dimens.spacing)
        // weight(1f) gives the texts the width left over after the spacers and the icon, so long
        // text wraps instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            val typography = LocalAppTypography.current
            Text(
                title,
                color = AppColors.textPrimary,
                style = typography.button
            )
            Text(
                description,
                color = AppColors.textSecondary,
                style = typography.labelSmall
            )
        }
        WidthSpacer(width = Dimens.spacing)

        // contentDescription is null, so the icon adds no spoken label; align(Alignment.Top) pins
        // it to the top of the row while the texts stay vertically centred.
        Icon(
            painter = painterResource(id = 2131230955),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.iconSize)
                .align(Alignment.Top)
                .rippleClickable(onClick = onClose, rippleRadius = Dimens.iconRippleRadius),
            tint = AppColors.textSecondary
        )
    }
}
