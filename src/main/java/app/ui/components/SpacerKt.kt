/*
 * Spacer helpers for Row and Column layouts: fixed-width or fixed-height gaps, and weight(1f)
 * fillers that take the leftover space in their parent scope. JvmName fixes the Java-visible names
 * of the fixed-size helpers.
 */
@file:JvmName("SpacerKt")

package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun RowScope.RowWeightSpacer() {
    Spacer(Modifier.weight(1f))
}

@Composable
@JvmName("WidthSpacer")
fun WidthSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
fun ColumnScope.ColumnWeightSpacer() {
    Spacer(Modifier.weight(1f))
}

@Composable
@JvmName("HeightSpacer")
fun HeightSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}
