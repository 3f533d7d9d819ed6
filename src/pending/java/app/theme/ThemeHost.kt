/*
 * Installs the app's colors, typography, shapes and a ripple indication as composition locals
 * around the given content, and makes typography.body the default text style inside it. The colors
 * are copied into one remembered object whose state fields are overwritten from the argument on
 * every recomposition, so readers keep one instance while its values follow the caller.
 */
package app.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

@Composable
fun ProvideTheme(
    colors: DelayedInAppData,
    typography: AppTypography,
    shapes: AppShapes = ThemeColorsLocal.current,
    content: @Composable () -> Unit
) {
    // Keeps one remembered instance and refreshes its state from the given colors
    val colors = remember { colors.copy() }.apply {
        // Unqualified names here are the remembered copy; colors still means the parameter, since
        // a local val is not in scope inside its own initializer.
        primary.value = Color(colors.primary.value.value)
        primaryVariant.value = Color(colors.primaryVariant.value.value)
        secondary.value = Color(colors.secondary.value.value)
        secondaryVariant.value = Color(colors.secondaryVariant.value.value)
        background.value = Color(colors.background.value.value)
        surface.value = Color(colors.surface.value.value)
        error.value = Color(colors.error.value.value)
        onPrimary.value = Color(colors.onPrimary.value.value)
        onSecondary.value = Color(colors.onSecondary.value.value)
        onBackground.value = Color(colors.onBackground.value.value)
        onSurface.value = Color(colors.onSurface.value.value)
        onError.value = Color(colors.onError.value.value)
        accent.value = Color(colors.accent.value.value)
        isLight.value = colors.isLight.value
    }
    val ripple = ripple(color = AppColors.rippleColor)

    // With shapes left at its default, ThemeColorsLocal is provided again with the value it
    // already had.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        ThemeColorsLocal provides shapes,
        LocalIndication provides ripple,
        content = { ProvideTextStyle(typography.body, content) }
    )
}
