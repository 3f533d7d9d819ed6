/*
 * Two composable row-content lambdas that show the localized search label in the accent color: one
 * as plain text, and one spread across the full row width, centered and in the label typography
 * style.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

val searchButtonLabelLambda: @Composable RowScope.() -> Unit = {
    stringResource(R.string.search).run {
        // Inside run, this is the resolved string, so text = this shows the localized label.
        Text(
            text = this,
            color = AppColors.accent
        )
    }
}

val searchButtonStyledLabelLambda: @Composable RowScope.() -> Unit = {
    stringResource(R.string.search).run {
        // fillMaxWidth gives the text the whole row width so that TextAlign.Center can center it.
        // Without it, the text would wrap its content and sit at the row's start.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = this,
            color = AppColors.accent,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.label
        )

    }
}
