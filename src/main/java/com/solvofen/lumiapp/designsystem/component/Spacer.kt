/*
 * Offers Column and Row spacers in two forms: weighted ones that take a share of the leftover
 * space, and fixed ones of a given Dp.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The weighted forms need the Column or Row scope as receiver, and Compose requires the weight to
 * be above zero.
 */
@Composable
fun ColumnScope.ColumnSpacer(weight: Float) {
    Spacer(modifier = Modifier.weight(weight))
}

@Composable
fun ColumnSpacer(space: Dp) {
    Spacer(modifier = Modifier.height(space))
}

@Composable
fun RowScope.RowSpacer(weight: Float) {
    Spacer(modifier = Modifier.weight(weight))
}

@Composable
fun RowSpacer(space: Dp) {
    Spacer(modifier = Modifier.width(space))
}
