/*
 * Shows EmptyStateContent inside a Compose dialog, on a surface with 12dp rounded corners and 8dp
 * elevation. The dialog does not close itself; the caller owns its visibility through both
 * callbacks.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirmedClick: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            elevation = 8.dp
        ) {
            // A confirm click only calls onConfirmedClick, so the caller must also hide the dialog
            // when it handles that click.
            EmptyStateContent(
                onClick = onConfirmedClick,
            )
        }
    }
}
