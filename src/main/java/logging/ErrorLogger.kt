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

    /** The logger itself, as callers that hold it by reference name it. */
    val logger: ErrorLogger get() = this
    val instance: ErrorLogger get() = this

    fun logError(throwable: Throwable) = log(throwable)

    fun error(throwable: Throwable) = log(throwable)

    /** Errors that should not happen: logged under their own tag. */
    fun report(throwable: Throwable) {
        Timber.tag("report").e(throwable)
    }
}

/** Logs a caught exception to the app's error log. */
fun logError(throwable: Throwable) = ErrorLogger.log(throwable)

/** Logs a debug message. */
fun logDebug(message: String) {
    Timber.d(message)
}
