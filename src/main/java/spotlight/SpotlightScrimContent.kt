package spotlight

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect

/**
 * Adapts a rectangle-taking content lambda into a plain BoxScope lambda, reading the state each
 * composition so the latest lambda runs.
 */
class SpotlightScrimContent(
        val displayRect: Rect,
        val contentState: State<@Composable BoxScope.(Rect) -> Unit>
    ) {
        val content: @Composable BoxScope.() -> Unit = {
            contentState.value.invoke(this, displayRect)
        }
    }
