package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.component.LmCard
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * The caller's modifier sizes and places the card, while the padding applies only inside it.
 */
@Composable
fun CallUsActionItem(modifier: Modifier, onClick: () -> Unit,) {
    LmCard(modifier, {
        Column(modifier = Modifier.padding(AppDimens.spacing)) {
        }
    }, onClick = onClick)
}
