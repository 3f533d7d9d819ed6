/*
 * Holds one composable lambda that hands each SnackbarData to a private object, which draws a
 * Material Snackbar in the app's snackbar colors.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.solvofen.lumiapp.R

// Snackbar content lambda.
internal object SnackbarLambdas {
    /**
     * As a val in an object, it is created once, so every read returns the same lambda instance.
     */
    val SnackbarLambda: @Composable (SnackbarData) -> Unit = { data -> SnackbarContent(data) }
}

private object SnackbarContent {
    @Composable
    operator fun invoke(data: SnackbarData) {
        Snackbar(
            snackbarData = data,
            backgroundColor = colorResource(R.color.snackbar_background_color),
            contentColor = colorResource(R.color.snackbar_content_color)
        )
    }
}
