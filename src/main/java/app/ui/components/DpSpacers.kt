package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The spacers in the receiver form some rows call them in (`Dimens.itemPadding.WidthSpacer()`). */
@Composable
@JvmName("WidthSpacerOf")
fun Dp.WidthSpacer() = WidthSpacer(this)

@Composable
@JvmName("HeightSpacerOf")
fun Dp.HeightSpacer() = HeightSpacer(this)
