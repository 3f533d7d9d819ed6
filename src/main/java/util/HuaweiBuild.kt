package util

import android.content.res.Resources

/**
 * Screen-unit helpers for views that draw on their own canvas.
 */
object HuaweiBuild {
    /** [value] in dp as pixels on this device's screen. */
    @JvmStatic
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}
