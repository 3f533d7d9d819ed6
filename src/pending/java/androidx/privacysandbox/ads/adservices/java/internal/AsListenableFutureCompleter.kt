/*
 * Registers a completion handler that receives the completer and the job, then returns the tag
 * unchanged.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.L_2

class AsListenableFutureCompleter(
    val future: L_2,
    val tag: Any
) : CallbackToFutureAdapter.b_2 {

    override fun d(completer: CallbackToFutureAdapter.a_2): Any {
        this.future.invokeOnCompletion(
            `CoroutineAdapterKt$asListenableFuture$1$1`(completer, this.future)
        )
        return this.tag
    }
}
