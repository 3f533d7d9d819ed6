/*
 * Draws an empty, bordered placeholder box as a lazy list header: padded on all sides, full width,
 * fixed height, and outlined in ScrimColor with the small shape from LocalAppShapes.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.home.listing.ui.ScrimColor
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes

internal object ListHeaderContent {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        with(scope) {
            // Padding comes first in the chain, so the border is drawn inside the
            // Dimens.listSpacing inset, and the header's total height is headerHeight plus twice
            // listSpacing.
            Box(
                modifier = Modifier
                    .padding(Dimens.listSpacing)
                    .fillMaxWidth()
                    .height(Dimens.headerHeight)
                    .border(
                        width = Dimens.borderWidth,
                        color = ScrimColor,
                        shape = LocalAppShapes.current.small,
                    )
            )
        }

    }

}
