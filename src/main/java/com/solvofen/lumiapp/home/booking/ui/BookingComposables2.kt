/*
 * Supplies shared row content that shows the localized confirm label at 16sp in the app
 * typography's button style, so callers can pass it as a button's row-scoped content.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

object BookingComposables2 {
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.confirm),
            fontSize = 16.sp,
            style = LocalAppTypography.current.button,
        )
    }
}
