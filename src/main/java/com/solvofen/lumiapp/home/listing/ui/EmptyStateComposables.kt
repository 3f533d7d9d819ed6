/*
 * Defines the empty state for the listing. It is a full-width, padded row with a polygon icon, a
 * two-line message saying no cars match the filters and how to change the selection, and a car
 * icon at the end.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import app.ui.components.WidthSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R

object EmptyStateComposables {

    /**
     * The lambda is stored as a val, so each access returns the same instance. stringResource and
     * LocalAppTypography.current are read when it composes, so they follow the current resources
     * and theme.
     */
    val emptyStateContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icons carry a null content description, so screen readers skip them and only the
            // text is announced.
            Icon(
                painter = painterResource(id = R.drawable.home_empty_polygon1),
                tint = AppColors.secondaryTextColor,
                contentDescription = null
            )
            // Matching spacers on both sides of the text column keep the gaps next to each icon
            // equal.
            WidthSpacer(Dimens.paddingMedium)

            // weight(1f) gives the column the width left over after both icons and spacers, so
            // long text wraps instead of pushing the trailing icon out of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The headline uses the primary color with labelLarge, and the hint below uses the
                // secondary color with labelSmall.
                Text(
                    text = stringResource(R.string.oops_there_is_no_cars_matching_your_filters),
                    color = AppColors.primaryTextColor,
                    style = LocalAppTypography.current.labelLarge
                )
                Text(
                    text = stringResource(id = R.string.click_the_x_to_change_your_selection),
                    color = AppColors.secondaryTextColor,
                    style = LocalAppTypography.current.labelSmall
                )
            }
            WidthSpacer(Dimens.paddingMedium)

            Icon(
                painterResource(id = R.drawable.home_empty_car_outlined),
                contentDescription = null,
                tint = AppColors.secondaryTextColor
            )
        }
    }
}
