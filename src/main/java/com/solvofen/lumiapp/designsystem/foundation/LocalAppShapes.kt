package com.solvofen.lumiapp.designsystem.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppShapes

/**
 * Fallback when no AppTheme provides shapes; static, like [LocalColors].
 */
val LocalAppShapes = staticCompositionLocalOf { AppShapes() }
