package composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The content of one lazy-list item, drawn in the item's scope (the partners list's header and empty rows). */
interface ComposableContent {
    @Composable
    fun invoke(scope: LazyItemScope)
}
