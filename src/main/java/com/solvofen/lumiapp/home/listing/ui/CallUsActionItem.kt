/*
 * Builds a tappable support card with a call icon, a title and description from string resources,
 * and a trailing arrow icon. CallUsActionItem wraps the row content stored in
 * callUsActionItemLambda inside an LmCard with padding, and hands onClick to that card, so a tap
 * anywhere on the card goes to the caller.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.component.LmCard
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

@Composable
fun CallUsActionItem(modifier: Modifier, onClick: () -> Unit,) {
    LmCard(modifier, {
        Column(modifier = Modifier.padding(AppDimens.spacing)) {
            // The lambda is invoked here, so its Row becomes the only child of this padded Column.
            callUsActionItemLambda()
        }
    }, onClick = onClick)
}

/**
 * Being a top-level composable value, this content takes no parameters and cannot be restyled by
 * callers.
 */
val callUsActionItemLambda: @Composable () -> Unit = {
    Row(
        Modifier
            .fillMaxWidth(1f)
            .padding(AppDimens.contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription means accessibility services skip this icon and read only the
        // two texts.
        Icon(painterResource(R.drawable.ic_call), tint = AppColors.textSecondary, contentDescription = null)
        RowSpacer(AppDimens.contentPadding)
        // weight(1f) gives the text column whatever width the icons and spacers leave, so long
        // text wraps instead of pushing the arrow off the card.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(R.string.need_help), color = AppColors.textPrimary, style = LocalTypography.current.titleSmall)
            Text(text = stringResource(R.string.call_us_desc), color = AppColors.textSecondary, style = LocalTypography.current.bodySmall)
        }
        RowSpacer(AppDimens.contentPadding)
        // Because the text column is weighted, this arrow stays at the card's end edge whatever
        // the text length.
        Icon(painterResource(R.drawable.ic_arrow_up_right), tint = AppColors.textSecondary, contentDescription = null)
    }
}
