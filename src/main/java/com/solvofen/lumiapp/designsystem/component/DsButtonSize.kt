package com.solvofen.lumiapp.designsystem.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A button's inner padding: vertical around the content, horizontal as the spacers at both ends.
 */
enum class DsButtonSize(val verticalPadding: Dp, val horizontalPadding: Dp) {
    LARGE(verticalPadding = 12.dp, horizontalPadding = 24.dp),
}
