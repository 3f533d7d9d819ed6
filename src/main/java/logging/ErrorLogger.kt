package logging

import android.util.Log

/**
 * The app's log: messages go to the debug log, caught errors to the error log, and reported errors
 * (ones that should not happen) to the error log under their own tag.
 */
object ErrorLogger {

    private const val TAG = "Lumi"
    private const val REPORT_TAG = "LumiReport"

    /** The logger itself, as callers that hold it by reference name it. */
    val logger: ErrorLogger get() = this
    val instance: ErrorLogger get() = this

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun log(error: Throwable) {
        Log.e(TAG, error.message ?: error.javaClass.name, error)
    }

    fun logError(error: Throwable) = log(error)

    fun error(error: Throwable) = log(error)

    fun report(error: Throwable) {
        Log.e(REPORT_TAG, error.message ?: error.javaClass.name, error)
    }
}
