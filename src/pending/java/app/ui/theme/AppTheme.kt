package app.ui.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.theme.ThemeDefaults
import app.theme.ThemeHost
import app.theme.ThemeStyle

val baseStyle = ThemeDefaults.create()
/**
 * Built once at file load, so every ThemedContent call reuses the same two style objects.
 */
val mergedStyle = ThemeStyle.withMask(baseStyle, 0x1FFF)

@Composable
fun ThemedContent(
    darkTheme: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) = ThemeHost.ProvideTheme(if (darkTheme) mergedStyle else baseStyle, AppTypography, null, content = { content() })
