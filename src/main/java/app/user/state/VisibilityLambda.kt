package app.user.state

import android.view.View
import app.datamap.DataMapBuilder

/**
 * Callback holding one boolean: kind 0 stores it as "isForced" in a data map,
 * the other kinds show or hide a view by it.
 */
internal class VisibilityLambda(
    val arg: Boolean,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as DataMapBuilder
                builder.set(arg, "isForced")
            }
            1 -> {
                val view = p1 as View
                view.visibility =
                    if (arg) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            else -> {
                val view = p1 as View
                view.visibility =
                    if (!arg) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
            }
        }
    }
}
