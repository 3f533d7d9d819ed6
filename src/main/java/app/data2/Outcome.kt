package app.data2

/**
 * The result of a probe step: a value (SuccessResult) or an error (ErrorResult). Java callers read
 * the fields directly.
 */
sealed class Outcome

data class SuccessResult(@JvmField val value: Any?) : Outcome()

data class ErrorResult(@JvmField val error: Any?) : Outcome()
