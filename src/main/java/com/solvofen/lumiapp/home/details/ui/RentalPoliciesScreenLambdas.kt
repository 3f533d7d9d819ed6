/*
 * Supplies a composable snackbar renderer for the rental policies screen; it draws whatever
 * SnackbarData it is given on the colorPrimary background, with bgWhite for content.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.solvofen.lumiapp.R

val rentalPoliciesScreenLambda: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
    Snackbar(
        snackbarData = data,
        backgroundColor = colorResource(id = R.color.colorPrimary),
        contentColor = colorResource(id = R.color.bgWhite)
    )
}
