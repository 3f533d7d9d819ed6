package com.solvofen.lumiapp.designsystem.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Fallback when no AppTheme provides colors; static, so a new value recomposes the whole subtree.
 */
val LocalColors = staticCompositionLocalOf { defaultColors() }

fun defaultColors() =
    AppColors(
        Color(0xFF6200EE),
        Color(0xFFE2E2E2),
        Color(0xFF3700B3),
        Color(0xFF03DAC6),
        Color(0xFF018786),
        Color.White,
        Color.White,
        Color(0xFFB00020),
        Color.White,
        Color.Black,
        Color.Black,
        Color.Black,
        Color.White,
        true,
    )
