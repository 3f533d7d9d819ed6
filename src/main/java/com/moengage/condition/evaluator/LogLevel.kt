package com.moengage.condition.evaluator

/**
 * Severity levels for LogDispatcher: VERBOSE for tracing and ERROR for caught exceptions.
 */
enum class LogLevel {
    ERROR, WARN, INFO, DEBUG, VERBOSE
}
