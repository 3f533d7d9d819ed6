package logging

import timber.log.Timber

/**
 * The app's error log: messages and caught exceptions go to Timber (and so to whichever trees the
 * app planted, e.g. the crash-reporting tree).
 */
object ErrorLogger {

    fun log(message: String) {
        Timber.e(message)
    }

    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }
}

/** Logs a caught exception to the app's error log. */
fun logError(throwable: Throwable) = ErrorLogger.log(throwable)

/** Logs a debug message. */
fun logDebug(message: String) {
    Timber.d(message)
}
