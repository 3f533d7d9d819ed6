/*
 * Renders one placeholder row of a lazy list: a full-width Row with spacers around a ScrimColor
 * bar of icon height, followed by an optional divider. The index passed by the caller alone
 * decides whether the divider appears.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.home.listing.ui.ScrimColor
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes

/**
 * Represents each item in a list.
 *
 * @param index Used to determine whether to display the divider or not
 */
internal object ListItemContent {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        with(scope) {

            Column {
                Row(
                    modifier = Modifier
                        .padding(vertical = Dimens.listSpacing)
                        .fillMaxWidth()
                ) {
                    // The two WidthSpacers give the bar equal left and right insets, and
                    // weight(1f) lets the bar fill all the remaining width between them.
                    WidthSpacer(width = Dimens.listSpacing)

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(Dimens.iconSize)
                            .background(
                                color = ScrimColor,
                                shape = LocalAppShapes.current.small
                            )
                    )

                    WidthSpacer(width = Dimens.listSpacing)
                }

                // Indices 0 through 18 get a divider under the row, and index 19 or any higher
                // index gets none; for example, index 18 shows a divider and index 19 does not.
                if (index < 19) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.divider
                    )
                }
            }

        }

    }

}
