package com.solvofen.lumiapp.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.theme.AppShapes
import com.solvofen.lumiapp.designsystem.foundation.AppTheme
import com.solvofen.lumiapp.designsystem.foundation.defaultColors

/**
 * Built once when the file loads and shared by every LumiTheme call, so recomposition never
 * rebuilds the palette.
 */
val lightColors = defaultColors()
val darkColors = lightColors.copy()

/**
 * The app's [AppTheme].
 *
 * Strategies for theming:
 *  * Always use this method instead of directly using the [AppTheme] provider.
 *
 *  * Only use [AppTheme] if you need to write your own `LumiTheme` to override this in a module.
 *
 * @param darkTheme Whether the dark colors are used; follows the system setting by default.
 * @param content The content that should be displayed in the theme.
 *
 */
@Composable
fun LumiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only the colors depend on darkTheme; the shapes are the same in both modes.
    AppTheme(
        colors = if (darkTheme) darkColors else lightColors,
        shapes = AppShapes.default,
        content = content
    )
}
