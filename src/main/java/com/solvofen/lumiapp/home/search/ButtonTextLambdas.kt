/*
 * Holds a Compose row-content lambda that shows the needCarNow string at 14sp in the action colour
 * with W600 weight. It has a RowScope receiver, so it fits any slot that takes row content.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R

object ButtonTextLambdas {
    val fontTextLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.needCarNow),
            color = AppColors.action,
            fontWeight = FontWeight.W600,
            fontSize = 14.sp
        )
    }
}
