/*
 * Pairs each text-link variant with a fixed theme color, exposed through contentColor.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.ui.graphics.Color
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ThemeColors

enum class TextLinkType(val contentColor: Color) {
    DEFAULT(contentColor = ThemeColors.LinkDefault),
    DESTRUCTIVE(contentColor = ThemeColors.Destructive);
}
