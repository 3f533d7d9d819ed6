package com.moengage.condition.evaluator

/**
 * Receives the evaluator's log lines through [LogDispatcher].
 */
interface Logger {
    fun log(logLevel: LogLevel, throwable: Throwable?, message: () -> String)
}
