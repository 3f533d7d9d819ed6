package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

/**
 * The explicit 16.sp overrides any font size in buttonStyle. Remove it to follow the typography.
 */
val primaryButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.TextView),
        fontSize = 16.sp,
        style = LocalTypography.current.buttonStyle
    )
}

/**
 * The explicit color overrides any color that linkStyle sets.
 */
val linkTextOne: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.TextView_2), color = AppColors.linkColor, style = LocalTypography.current.linkStyle)
}

val linkTextTwo: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.TextView_3), color = AppColors.linkColor, style = LocalTypography.current.linkStyle)
}

/**
 * Shows the same string, TextView_3, as linkTextTwo.
 */
val linkTextThree: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.TextView_3), color = AppColors.linkColor, style = LocalTypography.current.linkStyle)
}
