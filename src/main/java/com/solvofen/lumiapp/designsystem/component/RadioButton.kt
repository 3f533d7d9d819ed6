/*
 * Wraps the Material radio button with a fixed control size and one color for both states.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // The fully qualified name calls the Material component; an unqualified call would resolve to
    // this same function. Both states use onPrimary, so selection shows only by whether the dot is
    // filled.
    androidx.compose.material.RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = Modifier.size(AppDimens.controlSize),
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = AppColors.onPrimary,
            unselectedColor = AppColors.onPrimary
        )
    )
}
