/*
 * Provides a pill-shaped placeholder item for lazy lists, drawn as a background-colored row. Its
 * size comes from its content, not from fixed dimensions.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens

object SpacerItemComposables {

    /**
     * A corner size of 100 percent gives the row fully rounded ends, and the vertical padding adds
     * height around the text.
     */
    val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .background(
                    color = WASPSIdea1,
                    shape = RoundedCornerShape(100)
                )
                .padding(vertical = Dimens.paddingSmall),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidthSpacer(Dimens.paddingMedium)
            // The 18 spaces are drawn in the same color as the background, so nothing shows. The
            // text only gives the pill its width and line height, set by the current text style.
            Text(text = " ".repeat(18), color = WASPSIdea1)
            WidthSpacer(Dimens.paddingMedium)
        }
    }
}
