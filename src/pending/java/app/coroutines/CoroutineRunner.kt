/*
 * Starts a suspend lambda on the calling thread without dispatching, then passes its outcome
 * through the completion holder to return a value or a suspension marker, or to throw.
 */
package app.coroutines

import app.di2.CoroutineHolder
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.m_2
import kotlinx.coroutines.v_2

internal object CoroutineRunner {

    // Runs the block in place and returns its result, or COROUTINE_SUSPENDED if it suspended.
    @Suppress("UNCHECKED_CAST")
    fun <T> invokeUndispatched(
        completion: CoroutineHolder,
        receiver: CoroutineHolder,
        block: suspend CoroutineHolder.() -> T,
    ): Any? {
        var result: Any?
        try {
            // The suspend lambda is called as a two-argument function, with the completion holder
            // passed as its continuation.
            result = (block as Function2<CoroutineHolder, CoroutineHolder, Any?>).invoke(receiver, completion)
        } catch (e: Throwable) {
            result = v_2(false, e)
        }

        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

        val state = completion.U(result)
        if (state === m_2.b) return COROUTINE_SUSPENDED

        return if (state is v_2) {
            throw state.a
        } else {
            m_2.c(state)
        }
    }
}
