/*
 * Shows a spotlight in a separate window: a translucent scrim with the feature's rectangle cleared
 * and caller content above it. The window is created once per appearance, attached when it enters
 * composition and removed when the spotlight hides or leaves composition, which reports onExit;
 * tapping the scrim removes it first and reports onClose.
 */
package spotlight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import java.util.UUID
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ThemeColors

@Composable
fun showSpotlightPopup(
    visible: Boolean,
    featureBounds: Rect?,
    onExit: () -> Unit,
    onClose: () -> Unit,
    content: @Composable BoxScope.(Rect) -> Unit,
) {
    if (visible && featureBounds != null) {
        val composeView = LocalView.current
        val parentComposition = rememberCompositionContext()
        // Lets the window's composition read the newest content lambda, while featureBounds stays
        // as captured when the window was created.
        val contentState = rememberUpdatedState(content)
        // Saved across recreation so the window's saveable tag keeps the same value.
        val uniqueId = rememberSaveable { UUID.randomUUID() }
        val window = remember {
            val spotlightWindow = SpotlightWindow(composeView, uniqueId)
            spotlightWindow.show(parentComposition) {
                SpotlightScrim(
                    featureBounds = featureBounds,
                    onClickScrim = {
                        spotlightWindow.dispose()
                        onClose()
                    },
                    content = SpotlightScrimContent(featureBounds, contentState).content
                )
            }
            spotlightWindow
        }
        DisposableEffect(window) {
            window.windowManager.addView(window, window.layoutParams)
            window.attached = true
            // After a scrim tap, dispose returns early because attached is already false, yet
            // onExit still runs.
            onDispose {
                window.dispose()
                onExit()
            }
        }
    }

}

@Composable
internal fun SpotlightScrim(
    featureBounds: Rect,
    onClickScrim: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {

    Box(
        Modifier
            .fillMaxSize()
            .background(color = ThemeColors.overlay.copy(alpha = 0.7f))
            .clickable(onClick = onClickScrim)
    ) {
        // Drawn before content, so content appears above the cleared area; the click handler
        // covers the whole box.
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Cut the highlighted feature out of the scrim
            drawRect(
                color = Color.Transparent,
                topLeft = featureBounds.topLeft,
                size = featureBounds.size,
                blendMode = BlendMode.Clear
            )
        }
        content()
    }

}
