package com.solvofen.lumiapp.home.offers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/** The label of an offer card's copy button. */
val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.copy),
        color = AppColors.buttonText,
        style = LocalAppTypography.current.button
    )
}
