package com.solvofen.lumiapp.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DsButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: Int = 0,
    enabled: Boolean = true,
    loading: Boolean = false,
    style: DsButtonStyle = DsButtonStyle.FILLED,
    size: DsButtonSize = DsButtonSize.LARGE
) {
    // The style draws the button; this function only forwards every argument.
    style.Render(text, onClick, modifier, icon, enabled, loading, size)
}
