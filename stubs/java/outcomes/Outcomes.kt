// Stands in for the fingerprint SDK's outcome helpers (package `outcomes`), absent from the first commit:
// small functions over app.data2's Outcome that DeviceReportBuilder calls.
package outcomes

import app.data2.ErrorResult
import app.data2.Outcome
import app.data2.SuccessResult
import font.TypefaceNavigator

fun currentTimeMillisOrNull(): Long? = runCatching { System.currentTimeMillis() }.getOrNull()

fun <T> runCatchingResult(block: () -> T): Result<T> = runCatching(block)

fun <T> toOutcome(result: Result<T>): Outcome<T, Throwable> =
    result.fold(onSuccess = { SuccessResult(it) }, onFailure = { ErrorResult(it) })

fun <T> runCatchingOutcome(block: () -> T): Outcome<T, Throwable> = toOutcome(runCatching(block))

fun <T, E> flattenOutcome(outcome: Outcome<Outcome<T, E>, E>): Outcome<T, E> = when (outcome) {
    is SuccessResult -> outcome.value
    is ErrorResult -> outcome
}

fun <T> valueOrNull(outcome: Outcome<T, *>): T? = if (outcome is SuccessResult) outcome.value else null

fun <T> valueOrDefault(outcome: Outcome<T, *>, default: T): T = if (outcome is SuccessResult) outcome.value else default

/**
 * Runs the block on the probe executor under a deadline (TypefaceNavigator.submitWithTimeout). The mask is
 * Kotlin's default-argument mask: bit 0 set means the default deadline of one second.
 */
@Suppress("UNCHECKED_CAST")
fun <T> runGuarded(mask: Int, timeoutMillis: Long, block: () -> T): Outcome<T, Throwable> {
    val deadline = if (mask and 1 != 0) 1_000L else timeoutMillis
    return toOutcome(TypefaceNavigator.submitWithTimeout(deadline, true, true, block) as Result<T>)
}
