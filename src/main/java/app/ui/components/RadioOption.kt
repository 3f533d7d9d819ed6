/*
 * Shows a compact radio button sized to the indicator dimension. It uses the content color whether
 * checked or unchecked.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * The checked state is owned by the caller and passed in. Clicks go straight to onClick without
 * changing anything here.
 */
@Composable
fun RadioOption(checked: Boolean, onClick: () -> Unit, enabled: Boolean) {
    RadioButton(
        selected = checked,
        onClick = onClick,
        modifier = Modifier.size(Dimens.indicatorSize),
        enabled = true,
        colors = RadioButtonDefaults.colors(
            selectedColor = AppColors.content,
            unselectedColor = AppColors.content
        )
    )
}
