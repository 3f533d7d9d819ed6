package app.runtime.tasks

import android.app.Activity
import android.app.Application
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
/* set aside (README, "Set-aside dispatch kinds")
import androidx.appcompat.widget.g0_2
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.compat.u_2
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.compose.material.ripple.k_2
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.t0_2
import androidx.compose.ui.platform.u0_2
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.room.o_2
import app.auth.AuthorizationHandler
import app.camera.CaptureSessionImpl
import app.checks.Checks
import app.compat.DrawableHelper
import app.concurrent.ConcurrentState
import app.dispatch2.DispatchAction
import app.dispatch2.ProcessorSurface
import app.dispatch2.QueuedAction
import app.jobqueue.Job
import app.listeners.PendingListener
import app.logging.LogMessage
import app.logging.SdkLogger
import app.preconditions.ErrorThrower
import app.recreate.RecreateHelper
import app.recreate.TokenCheckTask
import app.recreate.UnregisterCallbacksTask
import app.scheduling.ScheduledAction
import app.surface.SurfaceReleaser
*/
import com.zalmeza.android.fpjs_pro_internal.kg
import app.cleanup.ClearTask
import app.callback.JwtErrorTask
import app.sdk.SdkInstanceHelper
import crash.CrashLogger
import crash.CrashSyncMessage
import crash.CrashSyncPrefix
import crash.remote.CrashDetails
import crash.remote.CrashEvent
import logsupport.LogSupplier
/* set aside (README, "Set-aside dispatch kinds")
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric
import com.solvofen.lumiapp.common.compose.MainThreadRunnable

*/
/**
 * kind selects the action and how target is cast. A target of the wrong type for its kind throws
 * ClassCastException.
 */
class DeferredRunnable(private val target: Any?, private val kind: Int) : Runnable {

/* set aside (README, "Set-aside dispatch kinds")
    /**
     * The second argument is ignored. Kind is always 25, which runs the else branch.
     */
    constructor(listener: PendingListener, unusedKind: Int) : this(listener as Any?, 25)

*/
    /** The crash logger's sync of its stored crashes (kind 22). */
    constructor(crashLogger: CrashLogger) : this(crashLogger, 22)

    /**
     * Sends stored crashes in batches until the store is empty or a send fails. Any throwable is
     * logged and never rethrown.
     */
    private fun sendCrashReports() {
        val crashLogger = target as CrashLogger
        try {
            crashLogger.sdkInstance.logger.log(message = CrashSyncPrefix(crashLogger, 0))
            // Runs that lock the same reporter are serialized, so they cannot load and send the
            // same stored crashes at once.
            synchronized(crashLogger) {
                val sdkInstance = crashLogger.sdkInstance
                if (sdkInstance.config.crashConfig.enabled) {
                    val instanceCache = SdkInstanceHelper.instanceCache
                    val repository = SdkInstanceHelper.repositoryFor(crashLogger.context, sdkInstance)
                    // Repeats until loadCrashes returns an empty list.
                    while (true) {
                        val errors = repository.localStore.crashDao.loadCrashes()
                        if (errors.isEmpty()) {
                            crashLogger.sdkInstance.logger.log(message = CrashSyncMessage(crashLogger, 0))
                            return
                        }
                        val failedEvents = ArrayList<CrashEvent>(errors.size)
                        for (crashData in errors) {
                            val batchId = System.currentTimeMillis().toString()
                            val builder = CrashLogger.stackFrames(crashData.stackTrace, crashData.type.toString())
                            val errorMessage = crashData.message
                            val logContext = CrashDetails("", errorMessage, builder)
                            failedEvents.add(CrashEvent("crash", batchId, logContext))
                        }
                        // Returns before deleting, so crashes from a failed send stay stored for a
                        // later run.
                        if (!repository.sendCrashes(failedEvents)) {
                            crashLogger.sdkInstance.logger.log(message = LogSupplier(crashLogger, 5))
                            return
                        }
                        // Crashes are deleted only after a successful send.
                        repository.deleteCrashes(errors)
                        repository.markReported(errors)
                    }
                } else {
                    sdkInstance.logger.log(message = JwtErrorTask(crashLogger, 10))
                }
            }
        } catch (e: Throwable) {
            crashLogger.sdkInstance.logger.log(1, e, message = ClearTask(crashLogger, 4))
        }
    }

    override fun run() {
        when (kind) {
/* set aside (README, "Set-aside dispatch kinds")
            0 -> {
                val processor = target as DualSurfaceProcessorNode
                // Nothing to close when no surfaces map is set.
                val surfaces = processor.d ?: return
                for (processorSurface in surfaces.values as Collection<ProcessorSurface>) {
                    processorSurface.close()
                }
            }
            1 -> (target as SurfaceReleaser).release()
            2 -> {
                val activity = target as Activity
                // A finishing activity is never recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        val reflectionWorkarounds = RecreateHelper.activityThreadClass
                        activity.recreate()
                    } else {
                        val reflectionWorkarounds = RecreateHelper.activityThreadClass
                        // On 26 and 27 the relaunch goes through the reflected relaunch method.
                        // Other levels below 28 call recreate() with the lifecycle callbacks
                        // registered around it.
                        val isRelaunchSdk = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = RecreateHelper.relaunchMethod
                        kotlin.run recreateWithToken@{
                            // The token path needs the relaunch method on 26 and 27, and a stop
                            // method on every level below 28. Otherwise control falls through to
                            // the plain recreate() below.
                            if ((!isRelaunchSdk || relaunchMethod != null) &&
                                (RecreateHelper.stopMethod != null || RecreateHelper.fallbackStopMethod != null)
                            ) {
                                val mActivityToken: Any
                                val forceTopObject: Any
                                val application: Application
                                val callbacks: RecreateHelper.RecreateCallbacks
                                try {
                                    // A null token or target ends the block, and the plain
                                    // recreate() below runs.
                                    mActivityToken = RecreateHelper.tokenField.get(activity) ?: return@recreateWithToken
                                    forceTopObject = RecreateHelper.targetField.get(activity) ?: return@recreateWithToken
                                    application = activity.application
                                    callbacks = RecreateHelper.RecreateCallbacks(activity)
                                    // Registered before relaunching. The finally block posts their
                                    // removal whether or not the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                } catch (e: Throwable) {
                                    return@recreateWithToken
                                }
                                val handler = RecreateHelper.mainHandler
                                try {
                                    handler.post(TokenCheckTask(callbacks, mActivityToken))
                                    try {
                                        if (sdkInt == 26 || sdkInt == 27) {
                                            // The arguments must match the reflected method's
                                            // parameters. A mismatch throws and ends in the plain
                                            // recreate() below.
                                            relaunchMethod!!.invoke(forceTopObject, mActivityToken, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(UnregisterCallbacksTask(application, callbacks))
                                    }
                                    // Returns so the plain recreate() below is skipped once the
                                    // token path succeeds.
                                    return
                                } catch (e: Throwable) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }
                        // Reached when the token path is unavailable or has thrown.
                        activity.recreate()
                    }
                }
            }
            3 -> (target as g0_2).a()
            4 -> (target as u_2.a_2).b.onCameraAccessPrioritiesChanged()
            5 -> (target as Camera2CameraImpl.c_2).a()
            6 -> k_2.a(target as k_2)
            7 -> {
                val manager = target as AndroidContentCaptureManager
                if (manager.e()) {
                    val composeView = manager.a
                    composeView.w(true)
                    manager.l(composeView.semanticsOwner.a(), manager.o)
                    manager.j(composeView.semanticsOwner.a(), manager.o)
                    val ids = manager.b()
                    val keys = ids.b
                    val metadata = ids.a
                    val len = metadata.size - 2
                    val previousNodes = manager.n
                    // walk the occupied slots of each 8-slot metadata group
                    if (len >= 0) {
                        var idx = 0
                        while (true) {
                            var bm = metadata[idx]
                            // A group is skipped only when every byte is empty or deleted (high
                            // bit set, low bit clear). A group with a full slot or the sentinel
                            // passes.
                            if ((((bm.inv() shl 7) and bm) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // limit is 8 for every group before len and 7 for the group at
                                // len. For example, idx == len gives (0).inv() ushr 31 = 1, so 8 -
                                // 1 = 7.
                                val limit = 8 - ((idx - len).inv() ushr 31)
                                for (i in 0 until limit) {
                                    // A byte below 128 marks a full slot.
                                    if ((bm and 0xffL) < 128L) {
                                        // The slot index is group * 8 + byte position. bm shifts
                                        // right 8 bits per slot, so its low byte always belongs to
                                        // slot i.
                                        val id = keys[(idx shl 3) + i]
                                        val oldNode = previousNodes.c(id)
                                        val newNode = ids.c(id) as u0_2?
                                        val node = newNode?.a ?: ErrorThrower.fail("no value for specified key")
                                        val config = node.d
                                        val nodeId = node.g
                                        // With no earlier entry, k is called for the text property
                                        // unconditionally. With an earlier entry, it is called
                                        // only when the first text value differs.
                                        if (oldNode == null) {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = SemanticsProperties.v
                                                if (key == textKey) {
                                                    val list = config.getOrNull(textKey)
                                                    manager.k(nodeId, list?.firstOrNull().toString())
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = SemanticsProperties.v
                                                if (key == textKey) {
                                                    val oldString = oldNode.a.getOrNull(textKey)?.firstOrNull()
                                                    val newString = config.getOrNull(textKey)?.firstOrNull()
                                                    if (oldString != newString) {
                                                        manager.k(nodeId, newString.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    bm = bm shr 8
                                }
                                // Only the group at len has fewer than 8 slots, so this ends the
                                // walk there.
                                if (limit != 8) break
                            }
                            if (idx == len) break
                            ++idx
                        }
                    }
                    previousNodes.d()
                    val ids2 = manager.b()
                    val keys2 = ids2.b
                    val values2 = ids2.c
                    val metadata2 = ids2.a
                    val len2 = metadata2.size - 2
                    if (len2 >= 0) {
                        var idx = 0
                        while (true) {
                            var bm = metadata2[idx]
                            if ((((bm.inv() shl 7) and bm) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val limit = 8 - ((idx - len2).inv() ushr 31)
                                for (i in 0 until limit) {
                                    if ((bm and 0xffL) < 128L) {
                                        val index = (idx shl 3) + i
                                        val id = keys2[index]
                                        val nodeWithBounds = values2[index] as u0_2
                                        previousNodes.i(id, t0_2(nodeWithBounds.a, manager.b()))
                                    }
                                    bm = bm shr 8
                                }
                                if (limit != 8) break
                            }
                            if (idx == len2) break
                            ++idx
                        }
                    }
                    manager.o = t0_2(composeView.semanticsOwner.a(), manager.b())
                    manager.p = false
                }
            }
            8 -> Fragment.a(target as Fragment)
            9 -> {
                val roomDatabase = target as o_2
                val state = roomDatabase.c
                val shouldReinvalidate = state > 0
                // compareAndSet goes first, so the flag is set even when state is 0. The task is
                // queued at most once while the flag stays true, and only when state > 0.
                if (roomDatabase.q.compareAndSet(false, true) && shouldReinvalidate) {
                    val internalConfig = roomDatabase.l
                    val transactionExecutor = if (roomDatabase.n) internalConfig.c else internalConfig.b
                    transactionExecutor.execute(roomDatabase.t)
                }
            }
            10 -> {
                val view = target as View
                val imm = DrawableHelper.getSystemService(view.context, InputMethodManager::class.java)
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(view, 1)
            }
            11 -> (target as TextInputLayout).d.requestLayout()
            12 -> {
                val trace = target as AppStartTrace
                // The metrics are recorded once. After the first run trace.p is non-null, so later
                // runs do nothing.
                if (trace.p == null) {
                    trace.p = Timer()
                    val builder = TraceMetric.newBuilder()
                    builder.q("_experiment_onDrawFoQ")
                    builder.o(trace.e().micros)
                    builder.p(trace.e().getDurationMicros(trace.p))
                    val foQMetric = builder.build()
                    val perfTrace = trace.d
                    perfTrace.j(foQMetric)
                    if (trace.g != null) {
                        val procStartBuilder = TraceMetric.newBuilder()
                        procStartBuilder.q("_experiment_procStart_to_classLoad")
                        procStartBuilder.o(trace.e().micros)
                        procStartBuilder.p(trace.e().getDurationMicros(trace.a()))
                        perfTrace.j(procStartBuilder.build())
                    }
                    perfTrace.n(if (trace.u) "true" else "false")
                    perfTrace.m(trace.s, "onDrawCount")
                    perfTrace.i(trace.q.build())
                    trace.g(perfTrace)
                }
            }
*/
            13 -> {
                val scrollView = target as ScrollView
                // smoothScrollTo clamps to the scroll range, so any y past the end of the content
                // lands at the end.
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0)?.bottom ?: 0)
            }
/* set aside (README, "Set-aside dispatch kinds")
            14 -> ScheduledAction.runNow(target as ScheduledAction)
            15 -> {
                val manager2 = target as AuthorizationHandler
                manager2.sdkInstance.taskHandler.submit(Job("DEVICE_NETWORK_AUTHORIZATION", true, DispatchAction(manager2, 11)))
            }
            16 -> (target as com.google.firebase.installations.a_2).c()
*/
            17 -> (target as kg).invoke()
/* set aside (README, "Set-aside dispatch kinds")
            18 -> {
                val block = target as Function0<*>
                // Throwables from the block are logged and swallowed, so this runnable does not
                // throw.
                try {
                    SdkLogger.print(message = MainThreadRunnable(6, block))
                    block.invoke()
                } catch (e: Throwable) {
                    SdkLogger.print(1, e, message = LogMessage(20))
                }
            }
            19 -> (target as android.hardware.camera2.CameraDevice).close()
            20 -> {
                val activeSessions = target as LinkedHashSet<androidx.camera.camera2.internal.o_2>
                for (session in activeSessions) {
                    session.b().m(session)
                }
            }
            21 -> {
                val session = target as CaptureSessionImpl
                session.debugLog("Session call super.close()")
                // Throws before any state changes if no capture session was opened.
                Checks.requireNonNull(session.sessionCompat, "Need to call openCaptureSession before using this API.")
                val repository = session.repository
                synchronized(repository.b) {
                    // The session is added before the underlying session closes, and the follow-up
                    // action is queued on the session executor afterwards.
                    repository.d.add(session)
                }
                session.sessionCompat.impl.session.close()
                session.executor.execute(QueuedAction(session, 12))
            }
*/
            22 -> sendCrashReports()
/* set aside (README, "Set-aside dispatch kinds")
            23 -> {
                val multiConcurrentState = target as ConcurrentState
                val completer = multiConcurrentState.completer
                // The completer is set once and then cleared, so a repeated run does nothing.
                if (completer != null) {
                    completer.set(null)
                    multiConcurrentState.completer = null
                }
            }
            // A null target is a no-op.
            24 -> (target as androidx.camera.core.m_2?)?.c()
            else -> {
                // Handles kind 25 and any unlisted kind. onIdle runs only when no callback is
                // pending.
                val listener = target as PendingListener
                if (listener.pendingCallback() != null) {
                    listener.pendingCallback()!!.javaClass
                } else {
                    listener.onIdle()
                }
            }
*/
            else -> error("kind $kind is not in the build")
        }
    }
}
