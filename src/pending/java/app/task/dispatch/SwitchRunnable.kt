/*
 * Packs many unrelated callbacks into one Runnable: indicator selects a branch of run, and the
 * untyped slots dispatcher and environment are cast to whatever that branch needs. Callers must
 * pair each indicator with objects of the expected types, since a mismatch only shows up as a
 * ClassCastException when run executes. Several branches finish a waiter held in one slot, such as
 * a Completer, TaskCompletionSource or CountDownLatch. The final branch posts an IndexedRunnable
 * carrying a request and an image. The secondary constructor only reorders its arguments.
 */
package app.task.dispatch

import analytics.AnalyticsLogMessage
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.H_2
import androidx.camera.view.PreviewView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController
import androidx.work.impl.B_2
import applifecycle.LifecycleErrorLogMessage
import applifecycle.LifecycleLogMessage
import appstate.AppStateNotifierProvider
import appstatenotifier.AppStateEvent
import camera2.Camera2Control
import camera2.CaptureSession
import checks.requireCondition
import com.appsflyer.internal.AFh1nSDK
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.t_2
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.inapp.internal.InAppController
import com.solvofen.lumiapp.common.utils.dimenToPixels
import lifecycle.ApplicationLifecycleHandler
import coreinternal.CoreInstanceProvider
import coreutils.CoreUtils
import crashreports.ForcedSender
import dialogs.DialogButtonConfig
import dualprocessing.DualSurfaceOutputListener
import dualprocessing.DualSurfaceProcessor
import events.EventProperties
import executors.DirectExecutor
import firebaseapp.AppHandle
import imagecapture.CaptureRequestHolder
import perf.PerfPreferencesHolder
import preview.TextureViewHolder
import pushtoken.NetworkDisabledMessage
import pushtoken.PushTokenHandler
import pushtoken.TokenDisabledMessage
import pushtoken.TokenFailureMessage
import pushtoken.TokenMessage
import statemodel.StateMetadata
import surface.SurfaceOutput
import surfaceprocessing.SurfaceOutputListener
import surfaceprocessing.SurfaceProcessor
import tasks.IndexedRunnable
import threading.Threads
import transportlogging.Logging
import transportruntime.TransportImpl
import transportruntime.TransportRuntime
import workmodel.WorkIdentifier
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small tasks, chosen by [indicator], on [dispatcher] and [environment].
 */
class SwitchRunnable(
    val indicator: Int,
    val dispatcher: Any?,
    val environment: Any?
) : Runnable {

    /**
     * Takes target and completer in the opposite order: completer lands in dispatcher and target
     * in environment, matching branches such as 0, 18 and 21 that read a Completer from
     * dispatcher.
     */
    constructor(
        target: Any?,
        completer: CallbackToFutureAdapter.Completer<*>?,
        indicator: Int
    ) : this(indicator, completer, target)

    /**
     * Generic casts such as Completer<Any?> and TaskCompletionSource<String> are unchecked,
     * because only the raw class can be verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any indicator without its own branch, including negative values, falls into the final
        // else.
        when (indicator) {
            // Passes null to the completer first, then cancels the SafeFuture with
            // mayInterruptIfRunning set to true.
            0 -> {
                (dispatcher as CallbackToFutureAdapter.Completer<Any?>).b(null)
                (environment as CallbackToFutureAdapter.SafeFuture<*>).cancel(true)
            }
            1 -> {
                // Requests a Surface from the output on the processor's executor, with a listener
                // bound to this processor and output. The surface is registered with the renderer
                // and then stored in outputSurfaces, keyed by that output.
                val processor = dispatcher as SurfaceProcessor
                val executor = processor.executor
                val output = environment as SurfaceOutput
                val surface = output.getSurface(executor, SurfaceOutputListener(processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            2 -> {
                // Same steps as branch 1, except that the processor and listener are the
                // dual-surface types.
                val processor = dispatcher as DualSurfaceProcessor
                val executor = processor.executor
                val output = environment as SurfaceOutput
                val surface = output.getSurface(executor, DualSurfaceOutputListener(processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            3 -> (dispatcher as PreviewView.a).`this$0`.l.c(environment as SurfaceRequest)
            4 -> {
                val holder = dispatcher as TextureViewHolder
                val request = holder.surfaceRequest
                // The comparison is by identity, so the held request and its pending release are
                // cleared only when the finished request is the one still stored; any other stored
                // request is left untouched.
                if (request != null && request === environment as SurfaceRequest) {
                    holder.surfaceRequest = null
                    holder.pendingSurfaceRelease = null
                }
                // The not-in-use listener is nulled right after the call, whether or not the
                // request matched, so this branch cannot invoke the same listener twice.
                val listener = holder.surfaceNotInUseListener
                if (listener != null) {
                    listener.onSurfaceNotInUse()
                    holder.surfaceNotInUseListener = null
                }
            }
            5 -> {
                // Requests an upload of the sender's transport context at Priority.HIGHEST,
                // passing 1 to upload.
                val sender = dispatcher as ForcedSender
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl exposes a transportContext; any other transport is just
                    // reported in a warning, and nothing is uploaded.
                    if (transport is TransportImpl) {
                        val transportContext = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(transportContext, 1)
                    } else {
                        val tag = Logging.getTag("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                    // ignored, the latch is released regardless
                }
                (environment as CountDownLatch).countDown()
            }
            6 -> com.microsoft.clarity.f.q_2.a(dispatcher as com.microsoft.clarity.f.q_2, environment as Activity)
            7 -> {
                // Handles app close for the lifecycle controller's SDK instance. Everything runs
                // inside one try, so any Throwable is logged as an error instead of escaping to
                // the executing thread.
                val controller = (dispatcher as ApplicationLifecycleHandler).controller
                val sdkInstance = controller.sdkInstance
                val context = environment as Context
                try {
                    sdkInstance.logger.log(message = LifecycleLogMessage(controller, 1))
                    // A disabled app stops after the first log, skipping every close step,
                    // including the background notification.
                    if (!sdkInstance.remoteConfig.isAppEnabled) {
                        return
                    }
                    // The order is: controller close, push-token close, exit event, session
                    // storage, then background callbacks and the ON_BACKGROUND event.
                    controller.onAppClose(context)
                    (CoreInstanceProvider.getController(sdkInstance).tokenHandler.value as PushTokenHandler)
                        .onAppClose(context)
                    CoreInstanceProvider.getController(sdkInstance)
                        .trackEvent(context, "MOE_APP_EXIT", EventProperties())
                    val analyticsHandler = CoreInstanceProvider.getAnalyticsHandler(context, sdkInstance)
                    val handlerSdkInstance = analyticsHandler.sdkInstance
                    handlerSdkInstance.logger.log(message = AnalyticsLogMessage(analyticsHandler, 3))
                    val handlerContext = analyticsHandler.context
                    // The session is touched only when both the SDK and storage/API calls are
                    // enabled; otherwise it stays active with its old interaction time.
                    if (CoreUtils.isSdkEnabled(handlerContext, handlerSdkInstance) &&
                        CoreUtils.isStorageAndApiCallEnabled(handlerContext, handlerSdkInstance)
                    ) {
                        // Marks the session inactive and stamps lastInteractionTime with the
                        // current time, so the stored session carries the close time.
                        analyticsHandler.isSessionActive = false
                        val currentTimeMillis = System.currentTimeMillis()
                        val session = analyticsHandler.userSession
                        if (session != null) {
                            session.lastInteractionTime = currentTimeMillis
                        }
                        if (session != null) {
                            CoreInstanceProvider.getRepository(handlerContext, handlerSdkInstance)
                                .storeUserSession(session)
                        }
                    }
                    // These run even when the checks above skipped session storage.
                    CoreInstanceProvider.onAppBackground(context, sdkInstance)
                    AppStateNotifierProvider.getNotifier(sdkInstance)
                        .dispatch(AppStateEvent(AppState.ON_BACKGROUND, StateMetadata(0)))
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e, message = LifecycleErrorLogMessage(controller, 2))
                }
            }
            8 -> AndroidContentCaptureManager.a_2.a(
                dispatcher as AndroidContentCaptureManager,
                environment as LongSparseArray<*>
            )
            9 -> {
                val controller: SpecialEffectsController = dispatcher as DefaultSpecialEffectsController
                val operation = environment as SpecialEffectsController.Operation
                controller.a(operation)
            }
            10 -> {
                val processor = dispatcher as androidx.work.impl.k_2
                // Every listener gets the same workId, with false as its second argument.
                val workId = environment as WorkIdentifier
                synchronized(processor.k) {
                    for (listener in processor.j as ArrayList<androidx.work.impl.c_2>) {
                        listener.e(workId, false)
                    }
                }
            }
            11 -> {
                val id = (environment as UUID).toString()
                androidx.work.impl.utils.b_2.a(dispatcher as B_2, id)
            }
            12 -> AFh1nSDK.b(dispatcher as AFh1nSDK, environment as Runnable)
            13 -> {
                // Bridges a call into a Task: the returned value completes the source, and an
                // Exception fails it instead of propagating.
                val completionSource = environment as TaskCompletionSource<Any?>
                val task = dispatcher as com.google.firebase.messaging.o_2
                try {
                    completionSource.setResult(task.a())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            14 -> (dispatcher as InAppController).q(environment as Context)
            15 -> {
                val handler = dispatcher as PushTokenHandler
                handler.sdkInstance.logger.log(message = TokenMessage(handler, 0))
                val context = environment as Context
                val sdkInstance = handler.sdkInstance
                try {
                    // A blank appId only logs a disabled message; no token is read or registered.
                    if (sdkInstance.appMeta.appId.isBlank()) {
                        sdkInstance.logger.log(message = TokenDisabledMessage(handler, 0))
                    } else {
                        // Registers with the token currently stored in the repository for this
                        // context and SDK instance.
                        handler.registerToken(
                            context,
                            CoreInstanceProvider.getRepository(context, sdkInstance).getStoredToken()
                        )
                    }
                } catch (e: Throwable) {
                    // A NetworkRequestDisabledException is logged without the throwable attached;
                    // any other failure passes e to the logger.
                    if (e is NetworkRequestDisabledException) {
                        sdkInstance.logger.log(1, message = NetworkDisabledMessage(handler, 0))
                    } else {
                        sdkInstance.logger.log(1, e, message = TokenFailureMessage(handler, 1))
                    }
                }
            }
            16 -> {
                val config = dispatcher as DialogButtonConfig
                val fragment: Fragment = environment as t_2
                // Any failure, for example container params that are not
                // LinearLayout.LayoutParams, is printed and not rethrown.
                try {
                    // Nothing changes when buttonText is null; otherwise the label is set and the
                    // container's height is overwritten.
                    if (config.buttonText != null) {
                        val root = fragment.view
                        if (root != null) {
                            // findViewById returns null for an absent id, and the safe call then
                            // skips the text update.
                            val button: TextView? = root.findViewById<Button>(2131362121)
                            button?.text = config.buttonText
                        }
                        val container = fragment.view?.findViewById<LinearLayout>(2131362142)
                        if (container != null) {
                            val params = container.layoutParams as LinearLayout.LayoutParams
                            // The height stays 0 when the fragment has no view context, so the
                            // container is sized to zero rather than to the dimension.
                            var height = 0
                            val context = fragment.view?.context
                            if (context != null) {
                                height = dimenToPixels(context, 2131165280)
                            }
                            params.height = height
                            // Reassigning layoutParams triggers a new layout pass; changing params
                            // alone would not request one.
                            container.layoutParams = params
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            17 -> {
                val holder = dispatcher as PerfPreferencesHolder
                // Creates the preferences only once. An existing instance is kept, and a null
                // context leaves it null so a later run can try again.
                val context = environment as Context?
                if (holder.sharedPreferences == null && context != null) {
                    holder.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            18 -> {
                val control = environment as Camera2Control
                // The update id is taken before the future is built, so the future is tied to that
                // id. Its outcome is forwarded to the completer in dispatcher on DirectExecutor.
                val updateId = control.nextSessionUpdateId()
                Futures.propagate(
                    true,
                    CallbackToFutureAdapter.getFuture(com.lokalise.sdk.a_2(control, updateId)),
                    dispatcher as CallbackToFutureAdapter.Completer<Any?>,
                    DirectExecutor.get()
                )
            }
            19 -> {
                val resultDispatcher = dispatcher as Camera2Control.CaptureResultDispatcher
                // Listeners that return true are collected and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val removeSet = HashSet<Camera2Control.CaptureResultListener>()
                val listeners = resultDispatcher.resultListeners
                for (listener in listeners as HashSet<Camera2Control.CaptureResultListener>) {
                    if (listener.onCaptureResult(environment as TotalCaptureResult)) {
                        removeSet.add(listener)
                    }
                }
                if (!removeSet.isEmpty()) {
                    listeners.removeAll(removeSet)
                }
            }
            20 -> {
                (dispatcher as Surface).release()
                (environment as SurfaceTexture).release()
            }
            // Here environment holds the session and dispatcher holds the completer that is passed
            // to completeClose.
            21 -> (environment as CaptureSession).completeClose(
                dispatcher as CallbackToFutureAdapter.Completer<Any?>
            )
            22 -> {
                H_2.a((dispatcher as ProcessingCaptureSession).e)
                // The surface may be null, in which case the safe call skips it.
                val surface = environment as DeferrableSurface?
                surface?.b()
            }
            // needsReschedule is false, so the job scheduler does not retry this job.
            23 -> (dispatcher as JobInfoSchedulerService).jobFinished(environment as JobParameters, false)
            24 -> {
                val image = environment as androidx.camera.core.e_2
                (dispatcher as SurfaceRequest.d_2).a(image)
            }
            25 -> {
                // Loads or creates a debug secret for each app; the preferences file name ends
                // with persistenceKey, giving each app its own store.
                val app = dispatcher as AppHandle
                app.checkNotDeleted()
                val persistenceKey = app.persistenceKey
                val context = app.applicationContext
                // Both checks run before any preferences access, so a missing context or an empty
                // key throws instead of opening a file named with that key.
                Preconditions.checkNotNull(context)
                Preconditions.checkNotEmpty(persistenceKey)
                val sharedPreferences = context.getSharedPreferences(
                    "com.google.firebase.appcheck.debug.store." + persistenceKey, 0
                )
                var debugSecret = sharedPreferences.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null)
                // Only on the first run is a random UUID string generated and saved with apply,
                // which writes asynchronously; later runs reuse the stored value.
                if (debugSecret == null) {
                    debugSecret = UUID.randomUUID().toString()
                    sharedPreferences.edit()
                        .putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", debugSecret).apply()
                }
                // The secret, whether new or stored, is logged at debug level and then completes
                // the TaskCompletionSource in environment.
                Log.d(
                    "y4.a",
                    "Enter this debug secret into the allow list in the Firebase Console for your project: " +
                        debugSecret
                )
                (environment as TaskCompletionSource<String>).setResult(debugSecret)
            }
            else -> {
                val callback = (dispatcher as CaptureRequestHolder).callback
                // The main-thread check comes before any read of the callback's state.
                Threads.checkMainThread()
                val aborted = callback.isAborted
                val image: AutoCloseable = environment as androidx.camera.core.i_2
                // An aborted capture closes the image here, because it is not handed on in that
                // case.
                if (aborted) {
                    image.close()
                } else {
                    // requireCondition receives whether the capture-result future is done, with a
                    // message naming the expected call order.
                    requireCondition(
                        "onImageCaptured() must be called before onFinalResult()",
                        callback.captureResult.future.isDone
                    )
                    // The callback is marked complete before IndexedRunnable 24, carrying the
                    // request and image, is posted to the request's appExecutor.
                    callback.markComplete()
                    val request = callback.request
                    request.appExecutor.execute(IndexedRunnable(24, request, image))
                }
            }
        }
    }
}
