/*
 * Holds two row-content lambdas that both show the cancel label in the action colour. One is sized
 * to its content. The other fills the row and centres its text.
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
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

object TextButtonLambdas {
    /**
     * Uses the default text style and takes only the width its text needs.
     */
    val textButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.lbl_cancel),
            color = AppColors.action,
        )
    }

    /**
     * fillMaxWidth(1f) stretches the text across the row, and TextAlign.Center then centres the
     * label within that width. It uses the buttonLink style.
     */
    val textButtonFillLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.lbl_cancel),
            modifier = Modifier.fillMaxWidth(1f),
            color = AppColors.action,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.buttonLink
        )
    }
}
