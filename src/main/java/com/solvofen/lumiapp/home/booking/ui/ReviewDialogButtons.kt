/*
 * Composable column with two stacked buttons and 16 dp horizontal padding. The first button
 * reports true and the second reports false through onResult, and both labels come from
 * BookingUiLambdas.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun ReviewDialogButtons(onResult: (Boolean) -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        Button(
            onClick = {
                onResult(true)
            },
        ) {
            // this is the button's RowScope, passed to the label lambda so the label can lay out
            // inside the button.
            BookingUiLambdas.textButtonLabelOne(this)
        }
        Button(onClick = {
            onResult(false)
        }) {
            BookingUiLambdas.textButtonLabelTwo(this)
        }
    }
}
