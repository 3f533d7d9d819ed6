/*
 * Passes each log call to every registered logger in insertion order, handing over the message as
 * an unevaluated lambda. With no loggers registered, nothing happens.
 */
package com.moengage.condition.evaluator

object LogDispatcher {

    val loggers = LinkedHashMap<Any, a_2>()

    fun log(
        logLevel: LogLevel,
        throwable: Throwable? = null,
        message: () -> String
    ) {
        loggers.forEach { (_, logger) ->
            logger.a(logLevel, throwable, message)
        }
    }

    fun logVerbose(message: () -> String) = log(logLevel = LogLevel.VERBOSE, message = message)

}
