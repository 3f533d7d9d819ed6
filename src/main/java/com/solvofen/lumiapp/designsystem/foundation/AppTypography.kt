package com.solvofen.lumiapp.designsystem.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.theme.AppTypography

/**
 * Fallback when no AppTheme provides typography; static, so a new value recomposes the whole
 * subtree.
 */
val LocalTypography = staticCompositionLocalOf { AppTypography() }

/**
 * Applies [fontFamily] to a text style that has no font family set; otherwise returns the style
 * unchanged.
 */
fun withDefaultFont(style: TextStyle, fontFamily: FontFamily): TextStyle =
    if (style.fontFamily == null) style.copy(fontFamily = fontFamily) else style
