/*
 * Routes many unrelated framework callbacks through one class. Each instance pairs a target object
 * with an integer kind, and every interface method casts the target to whatever that kind expects
 * and acts on it. One instance can serve as a Play services task listener or continuation, a
 * CallbackToFutureAdapter resolver, a component factory, a database helper factory or a
 * deferred-value handler. Callers must build it with the target type and kind that match the
 * method that will be invoked, because a mismatch fails with ClassCastException. The only state is
 * the two constructor values; any shared state lives in the target, and register and the remote
 * config branch of then lock on objects the target owns.
 */
package app.callback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.appcheck.AppCheckManager
import app.breadcrumbs.BreadcrumbListener
import app.breadcrumbs.BreadcrumbProvider
import app.breadcrumbs.NoOpBreadcrumbProvider
import app.camera2.CaptureControl
import app.camera2.CapturePipeline
import app.camera2.ResultCheck
import app.capture.CaptureFutureHolder
import app.compat.ContextCompatHelper
import app.concurrent.ResultFuture
import app.config.RemoteConfigClient
import app.crashlytics.RolloutsSubscriber
import app.db.OpenHelper
import app.deferred.DeferredValue
import app.deferred.ValueProvider
import app.errors.ErrorReporter
import app.function.FunctionDispatch
import app.futures.AsyncTransform
import app.futures.FutureResults
import app.task.dispatch.SwitchRunnable
import app.futures.TimeoutResolver
import app.holders.CallbackDispatcherHolder
import app.holders.CaptureFunctionHolder
import app.holders.DeferredAnalyticsProxy
import app.installations.TokenResult
import app.location.LocationFetcher
import app.remoteconfig.RolloutsInterop
import listener.ResultCallback
import app.rollouts.DispatchRunnable
import app.runtime.ComponentCreator
import app.runtime.ComponentLookup
import app.runtime.QualifiedKey
import app.session.CaptureSessions
import app.sync.SyncGuard
import app.misc.MultiDispatcher
import app.misc.StepRunnable
import app.upload.ContextScheduler
import app.upload.UploadRunner
import app.util.LazyValue
import com.zalmeza.android.fpjs_pro_internal.x4_2
import com.zalmeza.android.fpjs_pro_internal.y4_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.FirebaseException
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.lokalise.sdk.Lokalise
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.PushRequestEvent
import com.solvofen.lumiapp.common.exts.FragmentExts
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.booking.ui.CameraFragment
import com.solvofen.lumiapp.home.profile.ProfileFragment
import io.realm.z_2
import java.io.IOException
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * Callback shared by several call sites; [kind] selects what it does.
 */
class CallbackDispatch(
    val target: Any?,
    val kind: Int,
) : SuccessContinuation<Any?, ConfigFetchHandler.a_2>,
    ComponentCreator,
    BreadcrumbProvider,
    DeferredValue.Handler,
    AsyncTransform,
    OpenHelper.Factory,
    Continuation<Any?, Any?>,
    z_2.a_2,
    ResultCallback,
    OnCompleteListener<Any?>,
    OnSuccessListener<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    SyncGuard.CriticalBlock {

    /**
     * Receives a boolean outcome. Kind 9 posts it as a push payload event on the home activity's
     * analytics bus. Any other kind treats the target as a CameraFragment, starting the camera
     * when true and showing a message from a string resource when false.
     */
    override fun accept(value: Any?) {
        // The cast throws if the value is null or not a Boolean, so callers must always deliver a
        // real true or false.
        val v = value as Boolean
        when (kind) {
            9 -> {
                // The analytics object sits behind a LazyValue, and reading value creates it on
                // first use.
                val analytics = ((target as HomeActivity).analytics as LazyValue).value as AnalyticsFlows
                val event = PushRequestEvent.PushPayloadEvent(v)
                analytics.eventBus.post(event)
            }

            else -> {
                val frag = target as CameraFragment
                if (v) {
                    frag.startCamera()
                } else {
                    val string = frag.getString(2132017635)
                    FragmentExts.showMessage(frag, string)
                }
            }
        }
    }

    /**
     * Kind 4 returns the future produced by the target's own call chain. Every other kind builds
     * the pre-capture future: on true it waits for a capture result with a timeout, and on
     * anything else it finishes at once with null.
     */
    override fun apply(input: Any?): ResultFuture = when (kind) {
        4 -> (target as androidx.camera.view.a_2).d.g()

        else -> {
            // The input is cast to a nullable Boolean, so both null and false take the immediate
            // NULL_FUTURE path.
            val enabled = input as Boolean?
            val task = target as CapturePipeline.PreCaptureTask
            val result: ResultFuture
            if (enabled == true) {
                val timeoutNanos = task.timeoutNanos
                val check = ResultCheck(2)
                // toMillis truncates. For example, 1_500_000_000 ns becomes 1500 ms, and anything
                // below 1_000_000 ns becomes 0.
                val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
                val listener = CapturePipeline.ResultListener(check)
                val control = task.control
                // The listener is attached to the control before its future is wired up, so
                // results arriving from here on can reach the check.
                control.addCaptureResultListener(listener)
                val removeListener = StepRunnable(15, control, listener)
                val future = listener.future
                future.b.e(removeListener, control.executor)
                // TimeoutResolver receives the listener's future, the task executor and the
                // millisecond timeout, and CallbackToFutureAdapter turns it into the future
                // returned to the pipeline.
                result = CallbackToFutureAdapter.getFuture(TimeoutResolver(future, task.executor, timeoutMillis, 0))
            } else {
                result = FutureResults.Immediate.NULL_FUTURE
            }
            result
        }
    }

    /**
     * Builds a framework SQLite helper that keeps the database in the no-backup directory and
     * allows data loss on recovery. The configuration must carry both a callback and a non-empty
     * name; otherwise IllegalArgumentException is thrown before any helper exists.
     */
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val context = target as Context
        val callback = configuration.callback
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val name = configuration.name
        // An empty name is rejected just like a null one, because a database in the no-backup
        // directory needs a named file.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        OpenHelper.Configuration(context, name, callback, true /* useNoBackupDirectory */, true /* allowDataLossOnRecovery */)
        return FrameworkSQLiteOpenHelper(context, name, callback, true /* useNoBackupDirectory */, true /* allowDataLossOnRecovery */)
    }

    /**
     * Registers a breadcrumb listener while holding the proxy's monitor, so the no-op check and
     * the registration see the same source. While the source is the no-op provider, the handler is
     * both queued and passed to it; once a real source is set, only that source receives it.
     */
    override fun register(handler: BreadcrumbListener) {
        val proxy = target as DeferredAnalyticsProxy
        synchronized(proxy) {
            // Handlers registered while analytics is unavailable are kept for later replay.
            if (proxy.source is NoOpBreadcrumbProvider) {
                proxy.pendingHandlers.add(handler)
            }
            proxy.source.register(handler)
        }
    }

    /**
     * Stores or hands off the completer according to kind and returns a string tag that
     * CallbackToFutureAdapter uses when describing the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        16 -> {
            val control = target as CaptureControl
            // The completer travels inside the runnable, so the session config update finishes the
            // future from the control's executor thread.
            val runnable = SwitchRunnable(control, completer, 18)
            control.executor.execute(runnable)
            "updateSessionConfigAsync"
        }

        17 -> {
            val cam = target as Camera2CameraImpl
            try {
                // A shut-down camera executor makes execute throw RejectedExecutionException, and
                // the catch turns this into a failed future whose message names the shut-down
                // executor.
                cam.c.execute(StepRunnable(14, cam, completer))
            } catch (e: RejectedExecutionException) {
                completer.setException(RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."))
            }

            "isMeteringRepeatingAttached"
        }

        19 -> {
            val listener = target as CaptureSessions.RequestCompleteListener
            // The listener keeps the completer and finishes it later. The tag embeds the
            // listener's own toString.
            listener.completer = completer
            "RequestCompleteListener[$listener]"
        }

        else -> {
            (target as CaptureFutureHolder).completer = completer
            "CaptureCompleteFuture"
        }
    }

    /**
     * Runs as a sync guard block and always returns null. Kind 20 resets the upload runner's
     * health metrics. Any other kind reschedules every active context.
     */
    override fun execute(): Any? = when (kind) {
        20 -> {
            (target as UploadRunner).healthStore.resetMetrics()
            null
        }

        else -> {
            val initializer = target as ContextScheduler
            // Each context loaded from the store is passed to the scheduler with the same second
            // argument, 1. An empty store schedules nothing.
            for (context in initializer.store.loadActiveContexts()) {
                initializer.scheduler.schedule(context, 1)
            }

            null
        }
    }

    /**
     * Runs once the deferred rollouts interop is provided and registers the target as its
     * subscriber. The debug line is written only when debug logging is enabled for that tag.
     */
    override fun handle(provider: ValueProvider) {
        (provider.get() as RolloutsInterop).registerSubscriber(target as RolloutsSubscriber)
        if (Log.isLoggable("FirebaseCrashlytics", 3 /* DEBUG */)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun g(instance: z_2) {
        Lokalise.c(target as String, instance)
    }

    /**
     * Multiplies by the target's density. For example, 8f at density 2.75 gives 22f.
     */
    fun scaleByDensity(value: Float): Float = (target as androidx.constraintlayout.compose.z_2).k.density * value

    /**
     * Kind 1 ignores the container and returns the target itself as the component instance. Any
     * other kind builds the component from the qualified key and the container.
     */
    override fun create(container: ComponentLookup): Any? = when (kind) {
        1 -> target
        else -> FirebasePerfRegistrar.b(target as QualifiedKey, container)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            10 -> {
                // On success, the review info and the fragment's activity go to the lazily held
                // review manager, with a completion listener attached. A failed task goes to the
                // error reporter instead.
                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo?
                    val frag = target as BookingConfirmationFragment
                    // A successful task that carries a null ReviewInfo throws NullPointerException
                    // here.
                    reviewInfo!!
                    val manager = frag.reviewManager.value as com.google.android.play.core.review.a_2?
                    manager!!.a(frag.requireActivity(), reviewInfo)
                        .addOnCompleteListener(MultiDispatcher(21))
                } else {
                    ErrorReporter.report(task.exception)
                }
            }

            12 -> {
                val clipboard = ContextCompatHelper.getSystemService(
                    (target as ProfileFragment).requireContext(),
                    ClipboardManager::class.java,
                )
                // task.result throws if the task failed. A null result or a null token copies the
                // text Error: Retry instead, and a missing clipboard service copies nothing.
                val result = task.result as TokenResult?
                val s = result?.token ?: "Error: Retry"
                val data = ClipData.newPlainText("TEST", s)
                clipboard?.setPrimaryClip(data)
            }

            else -> {
                val fetcher = target as LocationFetcher
                try {
                    // getResult rethrows an ApiException failure so its status code can be
                    // inspected. Only a passing check goes on to request the last known location.
                    task.getResult(ApiException::class.java)
                    val lastLocation = fetcher.locationClient.lastLocation
                    val callback = FunctionDispatch(fetcher, 13)
                    lastLocation.addOnSuccessListener(CaptureFunctionHolder(callback, 11))
                } catch (ex: ApiException) {
                    val statusCode = ex.statusCode
                    // Status 6 starts the settings resolution, status 8502 reports an error with
                    // no cause, and any other status is dropped without a report.
                    if (statusCode != 6 /* RESOLUTION_REQUIRED */) {
                        if (statusCode == 8502) {
                            fetcher.onError(null)
                        }
                    } else {
                        try {
                            // The cast throws ClassCastException if the exception cannot be
                            // resolved, and that failure is reported the same way as a failed
                            // intent send.
                            fetcher.startSettingActivity.invoke(ex as ResolvableApiException)
                        } catch (s: IntentSender.SendIntentException) {
                            fetcher.onError(s)
                        } catch (c: ClassCastException) {
                            fetcher.onError(c)
                        }
                    }
                }
            }
        }
    }

    override fun onSuccess(value: Any?) {
        y4_2.a(target as x4_2, value)
    }

    /**
     * Ignores the incoming result and returns an already completed task that holds the target.
     */
    override fun then(result: Any?): Task<ConfigFetchHandler.a_2> =
        Tasks.forResult(target as ConfigFetchHandler.a_2)

    /**
     * Kind 7 parses a registration response bundle, kind 23 hands out an App Check token task, and
     * any other kind finishes a remote config activation.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        7 -> {
            // getResult rethrows an IOException failure directly. A null bundle is treated as the
            // service being unavailable.
            val result = task.getResult(IOException::class.java) as Bundle?
                ?: throw IOException("SERVICE_NOT_AVAILABLE")
            // registration_id wins, then unregistered. Otherwise an error field becomes the
            // exception message, with RST mapped to INSTANCE_ID_RESET; for example, {error=RST}
            // throws IOException("INSTANCE_ID_RESET"). A bundle with none of these logs a warning
            // and fails as SERVICE_NOT_AVAILABLE.
            var registrationId: String? = result.getString("registration_id")
            if (registrationId == null) {
                registrationId = result.getString("unregistered")
                if (registrationId == null) {
                    val error = result.getString("error")
                    if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
                    if (error != null) throw IOException(error)
                    Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }

            registrationId
        }

        23 -> {
            val manager = target as AppCheckManager
            // With no provider installed, the result is a failed task rather than a thrown
            // exception.
            if (manager.provider == null) {
                Tasks.forException<Any?>(FirebaseException("No AppCheckProvider installed."))
            } else {
                val cached = manager.cachedTokenTask
                // A new provider request starts only when there is no cached task or the previous
                // one has completed or been cancelled. Callers arriving while a request is pending
                // get the same task back.
                if (cached == null || cached.isComplete || manager.cachedTokenTask.isCanceled) {
                    val token = manager.provider.token
                    val continuation = CallbackDispatcherHolder(manager, 19)
                    manager.cachedTokenTask = token.onSuccessTask(manager.executor, continuation)
                }

                manager.cachedTokenTask
            }
        }

        else -> {
            val client = target as RemoteConfigClient
            // A failed activation returns false and leaves the cache untouched.
            if (!task.isSuccessful) {
                false
            } else {
                val cache = client.activatedCache
                // The cached container task is replaced with a completed null task under the
                // cache's lock, and then the storage is cleared outside that lock.
                synchronized(cache) { cache.cachedContainerTask = Tasks.forResult(null) }
                cache.storage.clear()

                val container = task.result as com.google.firebase.remoteconfig.internal.b_2?
                if (container != null) {
                    val experiments = container.d
                    val abt = client.abTesting
                    if (abt != null) {
                        try {
                            // JSON and ABT failures are only logged, so activation still reports
                            // true.
                            abt.replaceAllExperiments(RemoteConfigClient.toExperimentInfoMaps(experiments))
                        } catch (e: JSONException) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                        } catch (e: AbtException) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                        }
                    }

                    val rollouts = client.rolloutsHandler
                    try {
                        // If building the state throws, no subscriber is notified. Otherwise each
                        // subscriber gets its own runnable on the rollouts executor.
                        val state = rollouts.stateFactory.create(container)
                        for (subscriber in rollouts.subscribers) {
                            rollouts.executor.execute(DispatchRunnable(0, subscriber, state))
                        }
                    } catch (e: FirebaseRemoteConfigException) {
                        Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e)
                    }
                } else {
                    // A null container is logged as an error, but the method still returns true.
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                }

                true
            }
        }
    }
}
