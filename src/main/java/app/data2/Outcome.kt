package app.data2

/**
 * The result of a probe step: a value (SuccessResult) or an error (ErrorResult). Java callers read
 * the fields directly.
 */
sealed class Outcome<out T, out E>

data class SuccessResult<out T>(@JvmField val value: T) : Outcome<T, Nothing>()

data class ErrorResult<out E>(@JvmField val error: E) : Outcome<Nothing, E>()
