/*
 * Acts as both a future resolver and a component factory, and the meaning of its three constructor
 * values depends on which role is used. As a resolver, kind selects either starting a GL renderer
 * init or running a cancellable callable on an executor. As a factory, it builds a ScriptInjector
 * from the container and three qualified executors.
 */
package app.runtime.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import androidx.work.impl.utils.o_2
import app.camera.FallbackAction
import app.components.ScriptInjector
import app.dispatch2.CompleterAction
import app.dispatch2.DispatchAction
import app.interop.InteropComponent
import app.platform.PlatformApp
import app.request.Request2
import app.runtime.AnalyticsConnectorRequest
import app.runtime.ComponentProvider
import app.runtime.Qualifier
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ResolverTask(private val first: Any?, private val kind: Int, private val second: Any?, private val third: Any?) : CallbackToFutureAdapter.Resolver<Any?>, ComponentProvider {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            // Kind 0 passes the completer into the init task, and runSafely runs that task with a
            // fallback action. The returned text becomes the future's debug label.
            0 -> {
                val renderer = first as GlProcessor
                val callable = GlInitTask(renderer, second as Request2, third as Map<*, *>, completer, 0)
                renderer.runSafely(callable, FallbackAction())
                return "Init GlRenderer"
            }
            else -> {
                // Every kind other than 0 lands here. The cancellation listener and the queued
                // action share this flag. DirectExecutor runs the listener on whichever thread
                // cancels the future.
                val isCanceled = AtomicBoolean(false)
                completer.addCancellationListener(DispatchAction(isCanceled, 6), DirectExecutor.INSTANCE)
                val callable = CompleterAction(isCanceled, 3, completer, third as () -> Any?)
                (first as o_2).execute(callable)
                // second must be a String for this kind, or the cast throws. It serves as the
                // future's debug label.
                return second as String
            }
        }
    }

    /**
     * kind is not read here. first, second and third must all be Qualifier instances, and they are
     * resolved in that order into the three executors.
     */
    override fun create(container: AnalyticsConnectorRequest): Any? {
        return ScriptInjector(
            container.get(PlatformApp::class.java),
            container.getProvider(InteropComponent::class.java),
            container.getQualified(first as Qualifier) as Executor,
            container.getQualified(second as Qualifier) as Executor,
            container.getQualified(third as Qualifier) as Executor
        )
    }
}
