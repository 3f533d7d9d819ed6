/*
 * Shows a help row: the ic_question icon beside body text, both tinted with the icon color. Top
 * alignment keeps a multi-line message starting level with the icon.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun InfoPopup(text: String,modifier: Modifier ) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_question),
            contentDescription = null,

            modifier = Modifier.size(AppDimens.iconSize),
            tint = AppColors.icon,
        )
        RowSpacer(AppDimens.spaceMedium)
        // weight(1f) gives the text the width left after the icon and spacer, so long text wraps
        // beside the icon.
        Text(
            text = text,
            color = AppColors.icon,
            style = LocalTypography.current.bodySmall,
            modifier = Modifier.weight(1f),
        )
    }
}
