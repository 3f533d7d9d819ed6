package logging

import timber.log.Timber

/**
 * The app's error log: messages and caught exceptions go to Timber (and so to whichever trees the
 * app planted, e.g. the crash-reporting tree); reported errors (ones that should not happen) go
 * under their own tag.
 */
object ErrorLogger {

    /** The logger itself, as callers that hold it by reference name it. */
    val logger: ErrorLogger get() = this
    val instance: ErrorLogger get() = this

    fun log(message: String) {
        Timber.e(message)
    }

    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun logError(error: Throwable) = log(error)

    fun error(error: Throwable) = log(error)

    fun report(error: Throwable) {
        Timber.tag("LumiReport").e(error)
    }
}

/** Logs a caught exception to the app's error log. */
fun logError(throwable: Throwable) = ErrorLogger.log(throwable)

/** Logs a debug message. */
fun logDebug(message: String) {
    Timber.d(message)
}
