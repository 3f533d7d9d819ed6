package spotlight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * A view added through the [WindowManager] on top of the window of the given view,
 * sharing that view's lifecycle, view model store and saved state registry owners.
 */

@SuppressLint("ViewConstructor")
internal class SpotlightWindow(
    composeView: View,
    uniqueId: UUID
) : AbstractComposeView(composeView.context) {

    /**
     * Stays false until show, so attaching before content is set creates no composition.
     */
    private var shouldCreateComposition: Boolean = false
    var attached = false

    val windowManager = composeView.context
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val layoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        // This is read at construction, so composeView must already be attached. Otherwise the
        // token is null and addView fails.
        token = composeView.applicationWindowToken
        // Fills the whole window and may extend past the screen decor. The translucent format lets
        // cleared scrim pixels show the window below.
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    private val contentState: MutableState<@Composable () -> Unit> =
        mutableStateOf({})

    init {
        // Assign the ComposeView an ID, this is done in order to satisfy the state restoration
        // mechanism, which looks up Views that have a saved state by their IDs
        id = android.R.id.content
        // The ViewTree library looks up View tree owners by using the View#findViewTreeLifecycleOwner()
        // extension. This extension method looks for the tree owners by recursively traversing the
        // ancestors of a View, however, the way Popup panels View hierarchies currently doesn't allow
        // this propagation of values to work since it makes use of different View trees for the popup.
        // We workaround this limitation by forwarding the value that the composeView is using to the
        // root view we attach to the Window.
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Keys saved state by uniqueId so that several spotlight windows don't collide.
        setTag(R.id.compose_view_saveable_id_tag, "HighlightWindow:$uniqueId")
    }


    @Composable
    override fun Content() {
        // Reading the state here recomposes when show replaces the content.
        contentState.value()
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * Initiate a method to dispose the composition, remove the view from the window manager,
     * and clear the view tree owners and saved state registry owner.
     * It is also set a flag to indicate that the window is no longer attached.
     */
    fun dispose() {
        // Makes dispose idempotent, since it runs on a scrim click and again when the effect
        // leaves.
        if (!attached) {
            return
        }
        disposeComposition()
        windowManager.removeViewImmediate(this)
        // Drops the references to the host's owners once detached.
        setViewTreeSavedStateRegistryOwner(null)
        setViewTreeLifecycleOwner(null)
        setViewTreeViewModelStoreOwner(null)
        attached = false
    }

    // This is used for CompositionLocals
    fun show(parent: CompositionContext, content: @Composable () -> Unit) {
        // The parent context is set before the flag, so the composition created on attach inherits
        // its CompositionLocals.
        setParentCompositionContext(parent)
        contentState.value = content
        shouldCreateComposition = true
    }
}
