package logging

import android.util.Log

/**
 * The SDK's log for lines that belong to no instance (levels as in app.logging.Logger).
 */
object Logger {
    @JvmStatic
    @JvmOverloads
    fun log(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) {
        val text = try {
            message().toString()
        } catch (t: Throwable) {
            return
        }
        if (logLevel <= 2) Log.w("MoEngage", text, throwable) else Log.d("MoEngage", text, throwable)
    }
}
