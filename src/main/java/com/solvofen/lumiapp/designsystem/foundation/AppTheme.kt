/*
 * Wraps content in the app theme. It provides one remembered color instance refreshed from the
 * colors argument, along with typography, shapes, a ripple indication and the body text style.
 * Top-level functions here appear to Java under the class name ThemeHost.
 */
@file:JvmName("ThemeHost")

package com.solvofen.lumiapp.designsystem.foundation

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.theme.AppShapes
import app.theme.AppTypography

@Composable
fun AppTheme(
    colors: AppColors = LocalColors.current,
    typography: AppTypography = LocalTypography.current,
    shapes: AppShapes = LocalAppShapes.current,
    content: @Composable () -> Unit,
) {
    // Keep one remembered instance and push the latest values into it
    val rememberedColors = remember { colors.copy() }.apply { updateFrom(colors) }
    // The ripple color comes from the fixed companion token, so themed instance colors never
    // change it.
    val rippleIndication = ripple(color = AppColors.rippleColor)
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalTypography provides typography,
        LocalAppShapes provides shapes,
        LocalIndication provides rippleIndication,
    ) {
        ProvideTextStyle(typography.body, content)
    }
}
