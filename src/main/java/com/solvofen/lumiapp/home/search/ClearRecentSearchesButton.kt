/*
 * Full-width button for clearing recent searches, with 16dp padding on every side and its label
 * drawn by a shared content lambda; a click only forwards to onClick.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ClearRecentSearchesButton(onClick: () -> Unit) {
    Button(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(1.0f),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        content = TextButtonLambdas.textButtonFillLambda
    )
}
