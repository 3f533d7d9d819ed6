package app.logging

import android.util.Log

/**
 * The SDK's log: levels 1 error, 2 warn, 3 info, 4 debug, 5 verbose. A line is written when its
 * level is at or below [logLevel] and logging is on.
 */
class Logger(private val tag: String, @Volatile var logLevel: Int, @Volatile var isEnabled: Boolean) {

    fun log(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) {
        if (!isEnabled || logLevel > this.logLevel) return
        val text = try {
            message().toString()
        } catch (t: Throwable) {
            return
        }
        when (logLevel) {
            1 -> Log.e(tag, text, throwable)
            2 -> Log.w(tag, text, throwable)
            3 -> Log.i(tag, text, throwable)
            4 -> Log.d(tag, text, throwable)
            else -> Log.v(tag, text, throwable)
        }
    }
}
