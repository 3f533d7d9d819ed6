/*
 * Defines a composable lazy-list item that shows NoAdditionalChargeBanner across the full row
 * width, inset horizontally by the card padding.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * The LazyItemScope receiver means this can only be invoked as content inside a lazy list item.
 */
internal val extensionSummaryScreenLambda: @Composable LazyItemScope.() -> Unit = {
    NoAdditionalChargeBanner(
        modifier = Modifier
            .padding(horizontal = AppDimens.cardPadding)
            .fillMaxWidth()
    )
}
