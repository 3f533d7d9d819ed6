/*
 * Turns lazily loaded probe dependencies into one request. A ProbeRunner runs under a time limit
 * worked out from timeout and maxAttempts, and its outcome becomes either a FingerprintResponse or
 * a RequestError. A ProbeCompletion holding the outcome, the MeasurementState and the dependencies
 * is posted as a CallbackTask before either callback is called. When the dependencies fail to
 * load, the probe never runs and onError gets an error code event built from the error and its
 * stack trace.
 */
package com.zalmeza.android.fpjs_pro_internal

import font.TypefaceNavigator
import fingerprint.DelayedInAppData
import fingerprint.ErrorCodeEvent
import fingerprint.FingerprintResponse
import fingerprint.RequestError
import app.data2.ErrorResult
import app.data2.FailureResult
import app.data2.ExceptionFailure
import app.data2.ExpiryCheck
import app.data2.LazyProbe
import app.data2.MeasurementState
import app.data2.ProbeDependencies
import app.data2.ProbeFailure
import app.data2.SuccessResult
import app.data2.TimeoutFailure
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Runs the probe under a deadline, records the measurement, reports the completion
 * and passes the outcome to the success or error callback.
 */
class RequestHandler(
    private val source: LazyProbe,
    private val timeout: Long?,
    private val maxAttempts: Int?,
    private val params: Map<*, *>?,
    private val url: String,
    private val onSuccess: Function1<FingerprintResponse, Unit>,
    private val onError: Function1<RequestError, Unit>
) : Function0<Unit> {
    override fun invoke() {
        // Only a SuccessResult or an ErrorResult is handled below, and any other value makes
        // invoke return without calling either callback.
        val value = source.lazyValue.value

        if (value is SuccessResult) {
            val dependencies = value.value as ProbeDependencies

            // For example, maxAttempts 3 and timeout 5000 give an end value of 5003, and a null in
            // either gives no end at all.
            val timeToEndMillis = maxAttempts?.toLong()
            val endTimeMillis = if (timeout != null && timeToEndMillis != null) timeToEndMillis + timeout else null
            val expiryCheck = ExpiryCheck(endTimeMillis)

            val measurement = MeasurementState(timeout = timeout, maxAttempts = maxAttempts)
            // The remaining time is the end value minus the current time, and it is null when
            // there is no end or currentTimeOrNull returns null.
            val timeBeforeExpiredEnd = endTimeMillis?.let { end ->
                TypefaceNavigator.currentTimeOrNull()?.let { now -> end - now.toLong() }
            }

            // A null remaining time becomes Long.MAX_VALUE, so the runner is in effect unbounded
            // when no end could be worked out.
            val wValue = TypefaceNavigator.executeWithTimeout(
                timeBeforeExpiredEnd ?: Long.MAX_VALUE,
                true,
                false,
                ProbeRunner(dependencies, params, url, expiryCheck, measurement)
            )

            val mapped = when (wValue) {
                is SuccessResult -> wValue
                is ErrorResult -> {
                    // A TimeoutFailure becomes DelayedInAppData, and an ExceptionFailure becomes
                    // an ErrorCodeEvent with the cause's text and code 1, while a success passes
                    // through unchanged.
                    val error: RequestError = when (val failure = wValue.error as FailureResult) {
                        is TimeoutFailure -> DelayedInAppData()
                        is ExceptionFailure -> ErrorCodeEvent(failure.cause.toString(), 1)
                    }
                    ErrorResult(error)
                }
            }
            val outcome = TypefaceNavigator.unwrapSuccess(mapped)
            // endTime is set before ProbeCompletion is built and posted, so the posted
            // MeasurementState already carries it.
            measurement.endTime = TypefaceNavigator.currentTimeOrNull()
            val completion = ProbeCompletion(outcome, measurement, dependencies)
            // The result of posting is wrapped and discarded, and the callbacks below run whatever
            // posting returned.
            TypefaceNavigator.wrapResult(TypefaceNavigator.postTask(CallbackTask(completion)))

            // Exactly one callback fires: onSuccess with the cast response or onError with the
            // cast error.
            when (outcome) {
                is SuccessResult -> onSuccess(outcome.value as FingerprintResponse)
                is ErrorResult -> onError(outcome.error as RequestError)
            }
        }
        if (value is ErrorResult) {
            val error = value.error as Throwable
            // Reading stackTrace inside runCatching keeps a failure there from masking the
            // original error, and a null result leads to an empty trace below.
            val stackTrace = TypefaceNavigator.getValueOrDefault(
                TypefaceNavigator.wrapResult(runCatching { error.stackTrace }),
                null
            )
            // The message is the support text and the error's toString, then one
            // StackTraceLineFormatter line per frame joined by newlines, with a final newline and
            // code 1.
            onError(
                ErrorCodeEvent(
                    "Internal unexpected error occurred. Please contact support.\n$error\n" +
                        (stackTrace as Array<StackTraceElement>? ?: emptyArray<StackTraceElement>()).asList()
                            .joinToString("\n", transform = StackTraceLineFormatter) + '\n',
                    1
                )
            )
        }
    }
}
