/*
 * Adapts one object to several callback interfaces by storing a kind, a target and an argument.
 * Only attachCompleter branches on kind; the other methods always use the target and argument in
 * one fixed way. The secondary constructor builds kind 1, which hands a function, the completer
 * and a cancellation flag to a runnable on the given executor.
 */
package app.callback

import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.A_2
import androidx.work.DirectExecutor
import app.logging.TaskRunner
import app.runtime.SharedHelpers
import app.sync.SyncGuard
import app.upload.UploadRunner
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Callback shared by several call sites; [kind] selects what it does.
 */
class TaskDispatch(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Continuation<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?>,
    SyncGuard.CriticalBlock {

    constructor(executor: Executor, function: Function0<*>) : this(1, executor, function)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        1 -> {
            // The flag is shared by the cancellation listener and the runnable. DirectExecutor
            // runs the listener on whichever thread cancels the future.
            val cancelled = AtomicBoolean(false)
            completer.addCancellationListener(
                TaskRunner(cancelled, 12),
                DirectExecutor.INSTANCE,
            )
            val runnable = A_2(cancelled, completer, arg as Function0<*>)
            (target as Executor).execute(runnable)
            Unit
        }

        else -> {
            (target as AtomicReference<Any?>).set(completer)
            // Other kinds publish the completer through the atomic reference and build the tag
            // from the argument and -Surface.
            SharedHelpers.appendTwoStrings(StringBuilder(), arg as String, "-Surface")
        }
    }

    /**
     * Records success for every event in the argument and returns null, as the sync guard block
     * expects.
     */
    override fun execute(): Any? {
        (target as UploadRunner).eventStore.recordSuccess(arg as Iterable<*>)
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.h_2.b(target as com.google.firebase.messaging.h_2, arg as Intent, task)
    }

    override fun then(task: Task<Any?>): Any? {
        val headers = arg as HashMap<String, String>
        return (target as ConfigFetchHandler).b(task, 0L, headers)
    }
}
