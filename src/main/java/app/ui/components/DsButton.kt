/*
 * A thin wrapper that forwards text, click handler, modifier, icon and size to the chosen
 * DsButtonStyle's Render, defaulting to a filled, large button.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.component.DsButtonSize
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle

@Composable
fun DsButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    iconRes: Int = 0,
    enabled: Boolean = true,
    loading: Boolean = false,
    style: DsButtonStyle = DsButtonStyle.FILLED,
    size: DsButtonSize = DsButtonSize.LARGE,
) {
    style.Render(
        text,
        onClick,
        modifier,
        iconRes,
        isGradient = enabled,
        isEnabled = loading,
        size = size,
    )
}
