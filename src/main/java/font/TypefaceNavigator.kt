/*
 * Maps IndexNavigator's navigation calls onto two abstract neighbour lookups, prevIndex and
 * nextIndex, which subclasses supply and which use -1 for "no neighbour". The companion object
 * holds static helpers that run blocks on ExecutorHolder.executor under a deadline, returning a
 * Kotlin Result that wrapResult turns into an Outcome (SuccessResult or ErrorResult).
 * runWithTimeoutResult then rewrites the error into a WrappedException or ProbeFailure. Other
 * helpers run an external command with a one-second limit, read JSON fields as null on failure,
 * unwrap Outcomes and copy ints to and from bytes in little-endian order.
 */
package font

import android.graphics.Typeface
import com.zalmeza.android.fpjs_pro_internal.c1_2
import com.zalmeza.android.fpjs_pro_internal.cf
import com.zalmeza.android.fpjs_pro_internal.df
import com.zalmeza.android.fpjs_pro_internal.kg
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import navigation.IndexNavigator
import org.json.JSONObject
import app.data2.ErrorResult
import app.data2.ExecutorHolder
import app.data2.FailureResult
import app.data2.Outcome
import app.data2.ProbeFailure
import app.data2.SuccessResult
import app.data2.ThreadLocalHolder
import app.data2.TimedCallable
import app.data2.WrappedException
import state.SharedState
import app.runtime.tasks.DeferredRunnable
import values.ComparableValue

abstract class TypefaceNavigator() : IndexNavigator {

    /**
     * Discards its argument and delegates to the no-argument constructor, so both build the same
     * state.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()

    /**
     * Implementations must return -1 when no neighbour exists; the checked navigation methods
     * below test for exactly that value.
     */
    abstract fun prevIndex(id: Int): Int
    abstract fun nextIndex(id: Int): Int
    abstract fun applyTypeface(typeface: Typeface, fromTouch: Boolean)
    abstract fun setCurrent(id: Int)

    // Returns the previous index only when that index has a predecessor of its own.
    override fun checkedPreceding(index: Int): Int {
        val prev = prevIndex(index)
        if (prev == -1) {
            return -1
        }
        // With indices 0, 1 and 2 chained, checkedPreceding(2) gives 1 because prevIndex(1) is 0,
        // but checkedPreceding(1) gives -1 because prevIndex(0) is -1, so the first index is never
        // returned.
        return if (prevIndex(prev) == -1) -1 else prev
    }

    // Returns the next index only when that index has a successor of its own.
    override fun checkedFollowing(index: Int): Int {
        val next = nextIndex(index)
        if (next == -1) {
            return -1
        }
        // Mirrors checkedPreceding: the last index in the chain is never returned, even when it is
        // the direct successor.
        return if (nextIndex(next) == -1) -1 else next
    }

    /**
     * Unlike checkedFollowing, this passes prevIndex and nextIndex results through unchanged,
     * including -1.
     */
    override fun following(index: Int): Int = nextIndex(index)

    override fun preceding(index: Int): Int = prevIndex(index)

    /**
     * Both font getters return null unless a subclass overrides them.
     */
    open fun getFontFamily(): String? = null

    open fun getFontStyle(): String? = null


    companion object {
        @JvmField
        var sharedEntry: SharedState.Entry? = null

        @JvmStatic
        fun runWithTimeout(timeoutMillis: Long = 1000L, block: (Any?) -> Any?): Outcome<*, *> {
            return runWithTimeoutResult(timeoutMillis, true, true, block)
        }

        @JvmStatic
        fun runWithTimeoutResult(
            timeoutMillis: Long,
            cancelOnTimeout: Boolean,
            interruptOnCancel: Boolean,
            block: (Any?) -> Any?
        ): Outcome<*, *> {
            // The block is wrapped by cf before submission. Any failure other than a c1_2,
            // including an executor rejection or an exception thrown by the block, becomes a
            // ProbeFailure.
            return wrapResult(submitWithTimeout(timeoutMillis, cancelOnTimeout, interruptOnCancel, cf(block)))
                .let { r ->
                    when (r) {
                        is SuccessResult -> r
                        is ErrorResult -> {
                            val err = r.error as Throwable
                            val failure = when (err) {
                                // A timeout keeps its original TimeoutException as the failure.
                                is c1_2 -> WrappedException(err.cause!! as TimeoutException)
                                else -> ProbeFailure(err)
                            }
                            ErrorResult(failure)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
        }



        /** runWithTimeout as Java calls it with Kotlin's default mask (bit 0: the default one-second deadline). */
        @JvmStatic
        fun runWithTimeout(mask: Int, timeoutMillis: Long, block: (Any?) -> Any?): Outcome<*, *> =
            runWithTimeout(if (mask and 1 != 0) 1000L else timeoutMillis, block)

        /** Runs a step under a deadline: its Outcome, or a failure (WrappedException on timeout, else ProbeFailure). */
        @JvmStatic
        fun executeWithTimeout(timeoutMillis: Long, cancelOnTimeout: Boolean, interruptOnCancel: Boolean, block: () -> Any?): Outcome<*, *> =
            runWithTimeoutResult(timeoutMillis, cancelOnTimeout, interruptOnCancel) { block() }

        /** A Result as an Outcome (the form the location collectors use). */
        @JvmStatic
        fun toOutcome(result: Result<Any?>): Outcome<*, *> = wrapResult(result)

        /** Runs a step on the probe executor under a deadline, as Java calls it with Kotlin's default mask. */
        @JvmStatic
        fun executeSafely(mask: Int, timeoutMillis: Long, block: () -> Any?): Outcome<*, *> =
            wrapResult(submitWithTimeout(if (mask and 1 != 0) 1000L else timeoutMillis, true, true, block))

        @JvmStatic
        fun unwrapSuccess(r: Outcome<*, *>): Outcome<*, *> {
            // The success value must itself be an Outcome, otherwise the cast throws
            // ClassCastException; errors pass through as they are.
            return when (r) {
                is SuccessResult -> r.value as Outcome<*, *>
                is ErrorResult -> r
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun wrapResult(result: Result<Any?>): Outcome<*, *> {
            // The failure's Throwable is kept as the ErrorResult's error, so callers can inspect
            // its type later, as rethrowInterrupt does.
            return result.fold(
                onSuccess = { SuccessResult(it) },
                onFailure = { ErrorResult(it) })
        }


        @JvmStatic
        fun execCommand(argv: List<String>): Outcome<*, *> {
            // Declared outside the try so that finally can destroy the process even if a later
            // step throws.
            var started: Process? = null
            return try {
                val proc = Runtime.getRuntime().exec(argv.toTypedArray())
                started = proc
                val output = AtomicReference<Result<String>?>(null)
                // Reads stdout on its own thread while the process runs, so a full pipe cannot
                // stall the process before it exits; as a daemon thread it does not keep the JVM
                // alive.
                val reader = Thread {
                    output.set(runCatching { proc.inputStream.use { stream -> stream.readBytes().decodeToString() } })
                }
                reader.isDaemon = true
                reader.start()
                val startNs = System.nanoTime()
                // The whole command gets a fixed budget of 1000 ms, counted in nanoseconds from
                // startNs.
                var remainingNs = TimeUnit.MILLISECONDS.toNanos(1000L)

                while (true) {
                    try {
                        // This throws IllegalThreadStateException when the process isn't exited yet.
                        val code = proc.exitValue()
                        // A non-zero exit code becomes a bare Exception, which the outer catch
                        // turns into an ErrorResult; any captured output is dropped.
                        if (code != 0) throw Exception()
                        break
                    } catch (e: IllegalThreadStateException) {
                        if (remainingNs > 0L) {
                            val remainingMs = TimeUnit.NANOSECONDS.toMillis(remainingNs)
                            // Sleeps at most 100 ms. With 250 ms left it sleeps 100 ms; with 30 ms
                            // left it sleeps 31 ms, so the next check finds the budget spent.
                            val sleepMs = Math.min(remainingMs + 1L, 100L)
                            Thread.sleep(sleepMs)
                        }
                        // Recomputed from the elapsed time rather than by subtracting the sleep:
                        // after 950 ms have passed, 50 ms remain.
                        remainingNs = TimeUnit.MILLISECONDS.toNanos(1000L) - (System.nanoTime() - startNs)
                        if (remainingNs <= 0L) {
                            // Timed out
                            proc.destroy()
                            // Caught by the outer catch, so a timeout is returned as an
                            // ErrorResult holding a TimeoutException.
                            throw TimeoutException()
                        }
                    }
                }

                // Output is read while the process runs and returned only after it has exited
                // successfully.
                reader.join()
                // After join the reader has always stored a value, because runCatching catches
                // read errors; getOrThrow rethrows such an error into the outer catch.
                val out = output.get()!!.getOrThrow()
                SuccessResult(out)
            } catch (t: Throwable) {
                ErrorResult(t)
            } finally {
                // Runs on every path, including success and timeout.
                started?.destroy()
            }
        }

        @JvmStatic
        fun runWithDefaultTimeout(block: () -> Any?): Outcome<*, *> {
            // The block is wrapped by df. The error branch casts the error to FailureResult and
            // keeps only its cause, so a different error type would throw ClassCastException.
            return runWithTimeout(timeoutMillis = 1_000L, block = df(block)).let { r ->
                when (r) {
                    is SuccessResult -> r
                    is ErrorResult -> ErrorResult((r.error as FailureResult).cause)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        @JvmStatic
        fun getBooleanOrNull(key: String, obj: JSONObject): Boolean? =
            runCatching { obj.getBoolean(key) }.getOrNull()

        /**
         * Goes through wrapResult and getValueOrNull, so any failure yields null instead of an
         * exception.
         */
        @JvmStatic
        fun currentTimeOrNull(): Long? = (getValueOrNull(wrapResult(runCatching { System.currentTimeMillis() })) as Long?)

        // On timeout, the worker thread's stack trace is captured into the failure.
        @JvmStatic
        fun submitWithTimeout(
            timeoutMillis: Long,
            cancelOnTimeout: Boolean,
            interruptOnCancel: Boolean,
            block: () -> Any?
        ): Result<Any?> {

            // When cancellation is requested, a deadline of zero or less fails at once without
            // submitting anything. Otherwise future.get(0) still runs and times out unless the
            // task is already done.
            if (cancelOnTimeout && timeoutMillis <= 0L) {
                return Result.failure(c1_2(emptyList(), TimeoutException()))
            }

            val targetThreadRef = AtomicReference<Thread?>(null)
            val flag = ThreadLocalHolder.THREAD_LOCAL.get() as Boolean?

            val submitResult = runCatching {
                // targetThreadRef is handed to TimedCallable; the timeout branch below reads it to
                // capture a thread's stack trace.
                ExecutorHolder.executor.submit(TimedCallable(interruptOnCancel, targetThreadRef, block))
            }

            // A rejected submission returns its error directly; there is no future to cancel.
            val future = submitResult.getOrElse { submitError ->
                return Result.failure(submitError)
            }

            // Only TimeoutException is rewritten. Other errors from future.get, such as
            // ExecutionException, pass through unchanged.
            return runCatching { future.get(timeoutMillis, TimeUnit.MILLISECONDS) }
                .recoverCatching { err ->
                    when (err) {
                        is TimeoutException -> {
                            val stack = targetThreadRef.get()
                            // If targetThreadRef is still null, the c1_2 is built with a null
                            // stack trace.
                            val stackTrace = stack?.stackTrace?.toList()
                            throw c1_2(stackTrace, err)
                        }
                        else -> throw err
                    }
                }
                .also { result ->
                    if (result.isFailure && cancelOnTimeout) {
                        // Cancels after any failure, not only a timeout, whenever cancelOnTimeout
                        // is set; errors from cancel are swallowed.
                        runCatching { future.cancel(interruptOnCancel) }
                    }
                }
        }

        @JvmStatic
        fun postTask(task: kg): Result<Unit> {
            return runCatching {
                // Only a submission error such as a rejection is reported; the returned Future is
                // dropped, so the task's own result is never observed.
                ExecutorHolder.executor.submit(DeferredRunnable(task, 17))
                Unit
            }
        }


        @JvmStatic
        fun getValueOrNull(r: Outcome<*, *>): Any? {
            // A success whose value is null also yields null, so callers cannot tell it apart from
            // an error.
            return when (r) {
                is SuccessResult -> r.value
                is ErrorResult -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getValueOrDefault(r: Outcome<*, *>, default: Any?): Any? {
            return when (r) {
                is SuccessResult -> r.value
                is ErrorResult -> default
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        @JvmName("runWithOneSecondTimeout")
        fun runWithOneSecondTimeout(block: () -> Any?): Result<Any?> {
            // Same deadline and cancellation settings as runWithTimeout, but returns the raw
            // Result without wrapping it in an Outcome.
            return submitWithTimeout(
                timeoutMillis = 1_000L,
                cancelOnTimeout = true,
                interruptOnCancel = true,
                block = block
            )
        }

        @JvmStatic
        fun rethrowInterrupt(r: Outcome<*, *>) {
            val error = when (r) {
                is SuccessResult -> null
                is ErrorResult -> r.error as Throwable?
                else -> throw NoWhenBranchMatchedException()
            }
            // Only an InterruptedException is rethrown; success and every other error return
            // normally.
            if (error is InterruptedException) throw error
        }

        @JvmStatic
        fun getIntOrNull(key: String, obj: JSONObject): Int? =
            runCatching { obj.getInt(key) }.getOrNull()

        @JvmStatic
        fun getLongOrNull(key: String, obj: JSONObject): Long? =
            runCatching { obj.getLong(key) }.getOrNull()

        @JvmStatic
        fun getStringOrNull(key: String, obj: JSONObject): String? =
            runCatching { obj.get(key) as? String }.getOrNull()

        @JvmStatic
        fun isEqual(a: ComparableValue<*>, b: ComparableValue<*>): Boolean = (a as Comparable<ComparableValue<*>>).compareTo(b) == 0

        @JvmStatic
        fun writeIntLittleEndian(dst: ByteArray, value: Int, offset: Int) {
            // For 0x12345678 this writes 0x78, 0x56, 0x34, 0x12 to dst[offset] through dst[offset
            // + 3]; offset + 3 must be inside dst, and ushr keeps negative values' high bytes
            // intact.
            dst[offset + 0] = (value and 0xFF).toByte()
            dst[offset + 1] = ((value ushr 8) and 0xFF).toByte()
            dst[offset + 2] = ((value ushr 16) and 0xFF).toByte()
            dst[offset + 3] = ((value ushr 24) and 0xFF).toByte()
        }

        @JvmStatic
        fun readIntLittleEndian(offset: Int, src: ByteArray): Int {
            // Masking with 0xFF undoes sign extension, so byte 0xFF becomes 255 rather than -1;
            // the result reverses writeIntLittleEndian.
            val b0 = src[offset + 0].toInt() and 0xFF
            val b1 = src[offset + 1].toInt() and 0xFF
            val b2 = src[offset + 2].toInt() and 0xFF
            val b3 = src[offset + 3].toInt() and 0xFF
            return b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)
        }



    }
}
