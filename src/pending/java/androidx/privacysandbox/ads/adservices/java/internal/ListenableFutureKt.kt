/*
 * Wraps the receiver in a completer labelled with a fixed tag and passes it to
 * CallbackToFutureAdapter.a.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.L_2

fun L_2.asListenableFuture(): CallbackToFutureAdapter.c_2 {
    return CallbackToFutureAdapter.a(
        AsListenableFutureCompleter(
            this,
            "Deferred.asListenableFuture"
        )
    )
}
