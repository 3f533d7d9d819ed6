/*
 * Builds a payment section header: a centered column opens with medium vertical space, then a
 * full-width row with the title, an optional tag and the price, then an optional offer-price slot
 * below. Both slots run in their parent's scope, so callers can use Row or Column modifiers on
 * their content.
 */
package com.solvofen.lumiapp.home.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun PaymentSectionHeader(
    title: String,
    price: String,
    modifier: Modifier,
    tag: (@Composable RowScope.() -> Unit)? = null,
    offerPrice: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ColumnSpacer(space = AppDimens.spacingMedium)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = AppColors.textPrimary,
                style = LocalTypography.current.titleStyle,
            )
            // Drawn right after the title when present; if null, nothing takes its place.
            tag?.invoke(this)
            // A weight of 1f takes all leftover row width, so the price sits at the right edge.
            RowSpacer(weight =  1f)
            Text(
                text = price,
                color = AppColors.textPrimary,
                style = LocalTypography.current.priceStyle,
            )
        }
        // Stacks beneath the row and follows the column's horizontal centering.
        offerPrice?.invoke(this)
    }
}
