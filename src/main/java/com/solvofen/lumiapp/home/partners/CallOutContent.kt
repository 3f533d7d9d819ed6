/*
 * Renders the call-out text block into a ColumnScope supplied by the caller: a white heading from
 * the year_rewrapped string, a fixed spacer, then a description in the subtle text colour.
 * Typography is read from LocalAppTypography during composition, so that local must be provided
 * above this call.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * We're using the [heading6] typography for the `heading` and [subHeading]
 * for the `description` respectively
 *
 * @suppress Internal composable
 */
internal object CallOutContent {

    @Composable
    operator fun invoke(scope: ColumnScope) {

        with(scope) {
            Text(
                text = stringResource(R.string.year_rewrapped),
                style = LocalAppTypography.current.heading6,
                color = Color.White
            )

            // Dimens.callOutSpacing sets the vertical gap between heading and description, and the
            // caller's Column stacks the three children in this order.
            HeightSpacer(height = Dimens.callOutSpacing)

            Text(
                text = stringResource(R.string.call_out_description),
                style = LocalAppTypography.current.subHeading,
                color = AppColors.subtleText
            )

        }

    }

}
