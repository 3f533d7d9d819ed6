@file:JvmName("ViewExtensionsKt")

package extensions

import android.view.View

/** Shows the view when [show] is true, else takes it out of the layout. */
fun View.visible(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Shows the view when [shown] is true, else takes it out of the layout (as the time picker's empty-slots text reads it). */
fun View.gone(shown: Boolean) = visible(shown)
