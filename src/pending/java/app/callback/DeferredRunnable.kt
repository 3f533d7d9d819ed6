/*
 * Wraps one deferred action per kind as a Runnable so it can be posted to an executor. The
 * constructor stores the target plus two arguments, and run casts them to the types the chosen
 * kind expects. Most branches forward to SDK helpers for remote logging, identifiers, attributes,
 * report sync and activity launches, while others finish camera, performance or fragment
 * transition work. Several branches catch every Throwable and log it through the SDK instance's
 * logger, so a failure inside them is not rethrown on the executor thread.
 */
package app.callback

import android.content.Context
import androidx.camera.core.impl.W_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.w_2
import app.attributelogs.AttributeMessage
import app.attributes.AttributeHandler
import app.attributes.HandlerMessage
import app.attributes.InvalidValueMessage
import app.camera2.CaptureControl
import app.camera2.CapturePipeline
import app.camerax.CameraLogger
import app.camerax.CaptureOptions
import app.controllers.AttributeController
import app.core.CoreInstanceProvider
import app.core.IdentifierLogMessage
import lifecycle.ActivityLifecycleHandler
import app.lifecycle.LifecycleErrorMessage
import app.lifecyclelog.LifecycleMessage
import app.logging.DeferredEngine
import app.logging.Logger
import app.logging.RemoteLogManager
import app.messages.StaticMessage
import app.perf.MetricsTransport
import app.reports.ReportsScheduler
import app.reports.ReportsSyncer
import app.sdk.ActivityMeta
import app.config.Attribute
import app.config.SdkInstance
import app.syncstate.SyncSettings
import com.appsflyer.internal.AFd1oSDK
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.model.logging.RemoteLogSource
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable shared by several call sites; [kind] selects what it runs.
 */
class DeferredRunnable(
    val target: Any?,
    val kind: Int,
    val arg: Any?,
    val extra: Any?,
) : Runnable {

    /**
     * Fixes the kind at 5 and stores the message as arg and the throwable as extra, which is
     * exactly how branch 5 reads them back.
     */
    constructor(sdk: AFd1oSDK, throwable: Throwable, message: String) : this(sdk, 5, message, throwable)

    override fun run() {
        when (kind) {
            0 -> {
                (target as BiConsumer<String?, com.google.firebase.remoteconfig.internal.b_2?>)
                    .accept(arg as String?, extra as com.google.firebase.remoteconfig.internal.b_2?)
            }

            // Picks the setup by log source under the remote log manager's lock. Any other source
            // throws NoWhenBranchMatchedException, which the catch logs like any other failure.
            1 -> {
                val s = target as SdkInstance
                val source = arg as RemoteLogSource
                val context = extra as Context
                try {
                    synchronized(RemoteLogManager.lock) {
                        Logger.log(s.logger, 0, null, null, DeferredEngine(source, 0), 7)
                        when (source) {
                            RemoteLogSource.SDK_DEBUGGER ->
                                RemoteLogManager.instance.setupForDebugger(context, s)
                            RemoteLogSource.REMOTE_CONFIG ->
                                RemoteLogManager.instance.setupForRemoteConfig(context, s)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                } catch (t: Throwable) {
                    Logger.log(s.logger, 1, t, null, StaticMessage(3), 4)
                }
            }

            // Failures are logged through the identifier handler's own SDK logger rather than
            // through the target.
            2 -> {
                val instances = CoreInstanceProvider.instances
                val handler = CoreInstanceProvider.getIdentifierHandler(target as SdkInstance)
                val ctx = arg as Context
                val identifiers = extra as Map<*, *>
                try {
                    handler.store.setIdentifiers(ctx, identifiers)
                } catch (t: Throwable) {
                    Logger.log(handler.sdkInstance.logger, 1, t, null, IdentifierLogMessage(handler, 1), 4)
                }
            }

            3 -> {
                val d = (target as W_2).a
                val e = arg as W_2.a_2?
                if (e != null) d.j(e)
                d.f(extra as W_2.a_2)
            }

            4 -> {
                val ops = extra as DefaultSpecialEffectsController.TransitionEffect
                w_2.a(
                    (target as SpecialEffectsController.Operation).c,
                    (arg as SpecialEffectsController.Operation).c,
                    ops.o,
                    ops.n,
                )
            }

            5 -> {
                val throwable = extra as Throwable
                val message = arg as String
                AFd1oSDK.b(target as AFd1oSDK, throwable, message)
            }

            // Only attributes whose value passes AttributeHandler.isValid are tracked, and the
            // value is converted with toString. An invalid value logs a warning and is dropped.
            6 -> {
                val st = (target as AttributeController).attributeHandler.value as AttributeHandler
                val context = arg as Context
                val attribute = extra as Attribute
                val sdk = st.sdkInstance
                Logger.log(sdk.logger, 4, null, AttributeMessage(attribute, 1), HandlerMessage(st, 4), 2)
                val value = attribute.value
                if (!AttributeHandler.isValid(value)) {
                    val warning = InvalidValueMessage(st, 2)
                    Logger.log(sdk.logger, 2, null, null, warning, 6)
                } else {
                    st.trackAttribute(context, Attribute.copyWithValue(attribute, value.toString()))
                }
            }

            7 -> {
                // The immediate flag is read when the runnable runs, not when it was created.
                val immediate = SyncSettings.isImmediate
                (target as ReportsSyncer).sync(arg as Context, extra as ReportSyncTriggerPoint, immediate)
            }

            8 -> {
                val instances = CoreInstanceProvider.instances
                CoreInstanceProvider.getReportsHandler(target as SdkInstance)
                    .syncData(arg as Context, extra as ReportSyncTriggerPoint)
            }

            9 -> {
                // Adds the callback to the callback list and records in a separate map which
                // executor should run it.
                val sessionCallbacks = (target as CaptureControl).sessionCallbacks
                val callbacks = sessionCallbacks.callbacks
                val callback = extra as androidx.camera.core.impl.l_2
                callbacks.add(callback)
                sessionCallbacks.executors.put(callback, arg as Executor)
            }

            10 -> {
                val task = target as CapturePipeline.ScreenFlashTask
                CameraLogger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // The screen flash UI gets a deadline three seconds ahead; for example, a clock of
                // 1000 ms gives 4000 ms. The listener is null if the reference is empty, and the
                // completer is set right after apply returns.
                val deadline = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                val listener = (arg as AtomicReference<*>).get() as CaptureOptions.FlashListener?
                task.screenFlash.apply(deadline, listener)
                (extra as CallbackToFutureAdapter.Completer<Any?>).set(null)
            }

            11 -> {
                SessionManager.a(target as SessionManager, arg as Context, extra as PerfSession)
            }

            12 -> {
                val transport = target as MetricsTransport
                // Each trace is wrapped in a fresh PerfMetric builder and sent together with the
                // process state.
                val builder = PerfMetric.newBuilder()
                builder.g(arg as TraceMetric)
                transport.dispatch(builder, extra as ApplicationProcessState)
            }

            else -> {
                val activityMeta = extra as ActivityMeta
                // A null context throws NullPointerException here, outside the try, so it reaches
                // the executor instead of being logged.
                val context = (arg as Context?)!!
                val handler = target as ActivityLifecycleHandler
                val sdk = handler.sdkInstance
                try {
                    Logger.log(sdk.logger, 0, null, null, LifecycleMessage(handler, 8), 7)
                    CoreInstanceProvider.getLifecycleHandler(context, sdk).handleLaunch(activityMeta)
                    // The app-open report sync is scheduled only once per handler.
                    if (!handler.appOpenHandled) {
                        handler.appOpenHandled = true
                        val executor = ReportsScheduler.executor
                        ReportsScheduler.scheduleSync(context, sdk, ReportSyncTriggerPoint.APP_OPEN)
                    }
                } catch (t: Throwable) {
                    Logger.log(sdk.logger, 1, t, null, LifecycleErrorMessage(handler, 1), 4)
                }
            }
        }
    }
}
