/*
 * Wraps content in AppTheme and picks one of two color sets from a dark-mode flag, which comes
 * from the system configuration unless the caller passes it.
 */
package app.ui.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.solvofen.lumiapp.designsystem.foundation.AppTheme
import com.solvofen.lumiapp.designsystem.foundation.defaultColors

val baseStyle = defaultColors()
val mergedStyle = baseStyle.copy()

/**
 * darkTheme defaults to true only when the uiMode night bits equal UI_MODE_NIGHT_YES; that selects
 * mergedStyle, otherwise baseStyle.
 */
@Composable
fun ThemedContent(
    darkTheme: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) = AppTheme(if (darkTheme) mergedStyle else baseStyle, content = { content() })
