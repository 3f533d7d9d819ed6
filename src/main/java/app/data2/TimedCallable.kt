package app.data2

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs a block on the probe executor and keeps the running thread in threadRef while it runs, so a
 * caller that gives up waiting can read that thread's stack. With interruptOnCancel set, the
 * thread's interrupt flag is cleared when the block ends, so a cancel that came late does not leak
 * into the next task of the pooled thread.
 */
class TimedCallable(
    private val interruptOnCancel: Boolean,
    private val threadRef: AtomicReference<Thread?>,
    private val block: () -> Any?
) : Callable<Any?> {
    override fun call(): Any? {
        threadRef.set(Thread.currentThread())
        try {
            return block()
        } finally {
            threadRef.set(null)
            if (interruptOnCancel) Thread.interrupted()
        }
    }
}
