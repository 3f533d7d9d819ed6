@file:JvmName("ViewExtensionsKt")

package extensions

import android.view.View

/** Shows the view when [show] is true, else takes it out of the layout. */
fun View.visible(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Takes the view out of the layout when [hide] is true, else shows it. */
fun View.gone(hide: Boolean = true) {
    visibility = if (hide) View.GONE else View.VISIBLE
}
