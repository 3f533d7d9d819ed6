/*
 * Shows a circular progress spinner in the app's primary colour, centred both ways in a column
 * that fills all the space its parent offers.
 */
@file:JvmName("LoadingIndicatorKt")

package com.solvofen.lumiapp.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.solvofen.lumiapp.R

@Composable
fun LoadingIndicator() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no progress value given, the indicator is indeterminate and keeps spinning while it
        // stays in the composition.
        CircularProgressIndicator(
            color = colorResource(R.color.primary)
        )
    }
}
