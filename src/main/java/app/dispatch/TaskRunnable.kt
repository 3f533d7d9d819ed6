package app.dispatch

/* set aside (README, "Set-aside dispatch kinds")
import adapters.FutureResolver
*/
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
/* set aside (README, "Set-aside dispatch kinds")
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.compat.u_2
import androidx.camera.camera2.internal.o_2
import androidx.camera.camera2.internal.q_2
*/
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
/* set aside (README, "Set-aside dispatch kinds")
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import callbacks.InstanceCallback
import callbacks.PendingCallback
import camera.CameraLogger
import capture.CaptureCallbacks
import capture.CaptureProcessor
*/
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
/* set aside (README, "Set-aside dispatch kinds")
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
*/
import com.moengage.core.internal.exception.NetworkRequestDisabledException
/* set aside (README, "Set-aside dispatch kinds")
import com.moengage.inapp.internal.engine.builder.nudges.ResizeableNudgeBuilder
import components.ComponentRunnable
import components.DeferredSet
import core.CallbackErrorMessage
import core.CallbackRunner
*/
import app.sdk.SdkInstanceHelper
import app.sdk.isEnabled
import core.SdkHandle
/* set aside (README, "Set-aside dispatch kinds")
import account.LogoutData
import events.Event
import events.EventSubscriber
import executors.GuardedExecutor
import functions.WorkCallback
import futures.ChainedFuture
import futures.ResultRunnable
import handlers.HandlerErrorMessage
import handlers.HandlerMessage
import handlers.InstanceHandler
import inject.ValueProvider
import interop.OptionsController
*/
import java.util.ArrayList
import java.util.Objects
/* set aside (README, "Set-aside dispatch kinds")
import kotlin.text.p_2
*/
import lambdas.DeferredMessage
import lambdas.LazyMessage
import app.logging.Logger2 as SdkLogger
/* set aside (README, "Set-aside dispatch kinds")
import mappers.InstanceMapper
*/
import messages.ErrorMessage
/* set aside (README, "Set-aside dispatch kinds")
import metrics.MemoryCollector
*/
import app.config.SdkInstance
/* set aside (README, "Set-aside dispatch kinds")
import registry.CallbackRegistry
*/
import remoteconfig.ConfigFailureMessage
import remoteconfig.ConfigMessage
import remoteconfig2.RemoteConfigHandler
/* set aside (README, "Set-aside dispatch kinds")
import tasks.CompletionTask
import threads.ThreadExecutors
import work.WorkItem
*/

/**
 * Runs one of several small tasks, chosen by [taskId], on [target] and [argument].
 */
class TaskRunnable(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {

/* set aside (README, "Set-aside dispatch kinds")
    /**
     * Always selects task 6, with the runner kept as argument so failures can be logged.
     */
    constructor(target: PendingCallback, sdkListener: LogoutData, secondaryTarget: CallbackRunner) : this(6, target, secondaryTarget)

    private fun checkSurfaceTermination() {
        val surface = target as DeferrableSurface
        val surfaceClosedTag = argument as String
        try {
            // Only a normal return from get() reaches the counter update. Any exception is
            // reported as an unexpected termination.
            surface.e.get()
            surface.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated")
        } catch (e: Exception) {
            CameraLogger.logError("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$surfaceClosedTag")
            // Closed flag and use count are read under the surface lock for the message. The
            // exception always propagates.
            synchronized(surface.a) {
                throw IllegalArgumentException(
                    String.format(
                        "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        surface, java.lang.Boolean.valueOf(surface.c), Integer.valueOf(surface.b)
                    ), e
                )
            }
        }
    }

    private fun onSessionClosed() {
        val sdkInstance1 = target as q_2
        val semaphore = argument as o_2
        val sdkInstance2 = sdkInstance1.b
        val lock = sdkInstance2.b
        // Both lists are updated under the shared lock, while q and the closed callback run
        // outside it.
        synchronized(lock) {
            sdkInstance2.c.remove(sdkInstance1)
            sdkInstance2.d.remove(sdkInstance1)
        }
        sdkInstance1.q(semaphore)
        // The closed callback is forwarded only when g is set. Otherwise only a warning is logged.
        if (sdkInstance1.g != null) {
            Objects.requireNonNull(sdkInstance1.f)
            sdkInstance1.f.m(semaphore)
        } else {
            CameraLogger.logWarning("SyncCaptureSessionBase", "[$sdkInstance1] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.")
        }
    }
*/

    /**
     * Each branch casts target and argument to the types its id expects. A mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (taskId) {
/* set aside (README, "Set-aside dispatch kinds")
            0 -> {
                val event = argument as Event
                (target as EventSubscriber).onEvent(event)
            }
            1 -> {
                val deferredSet = target as DeferredSet
                val userAttributeCache = argument as ValueProvider<*>
                // Until values exists, providers are queued. Afterwards each one is resolved at
                // once. Locking the set keeps a provider from being lost while the set switches
                // from one list to the other.
                synchronized(deferredSet) {
                    if (deferredSet.values == null) {
                        deferredSet.providers.add(userAttributeCache)
                    } else {
                        deferredSet.values!!.add(userAttributeCache.get())
                    }
                }
            }
            2 -> {
                val runnable = target as Runnable
                // Exceptions go to the owner instead of the executor thread. Errors still
                // propagate.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (argument as GuardedExecutor.Task).owner.onTaskFailed(e)
                }
            }
            3 -> (target as com.google.firebase.crashlytics.internal.common.b_2).c(argument as String, false)
            4 -> com.microsoft.clarity.f.q_2.a(target as com.microsoft.clarity.f.q_2, argument as (Any) -> Unit)
*/
            5 -> {
                val configHandler = RemoteConfigHandler()
                val sdkInstance = (argument as SdkHandle).sdkInstance
                val context = target as Context
                try {
                    SdkLogger.log(sdkInstance.logger, 0, null, null, ConfigMessage(configHandler, 0), 7)
                    if (sdkInstance.instanceIdentifier.isBlank()) {
                        SdkLogger.log(sdkInstance.logger, 0, null, null, LazyMessage(configHandler, 7), 7)
                    } else {
                        SdkLogger.log(sdkInstance.logger, 0, null, null, DeferredMessage(configHandler, 7), 7)
                        // Config is fetched and applied only when the repository reports enabled.
                        // Otherwise remoteConfig is left unchanged.
                        if (SdkInstanceHelper.repositoryFor(context, sdkInstance).isEnabled()) {
                            val config = configHandler.fetchConfig(context, sdkInstance)
                            sdkInstance.remoteConfig = config
                            RemoteConfigHandler.applyConfig(context, sdkInstance)
                        }
                    }
                } catch (e: Throwable) {
                    // A disabled network is logged without the throwable. Any other failure is
                    // logged with it.
                    if (e is NetworkRequestDisabledException) {
                        SdkLogger.log(sdkInstance.logger, 1, null, null, ConfigFailureMessage(configHandler, 0), 6)
                    } else {
                        SdkLogger.log(sdkInstance.logger, 1, e, null, ErrorMessage(configHandler, 2), 4)
                    }
                }
            }
/* set aside (README, "Set-aside dispatch kinds")
            6 -> {
                val pendingCallback = target as PendingCallback
                try {
                    // Callback failures are logged through the runner's SDK logger and never
                    // rethrown.
                    pendingCallback.execute()
                } catch (e: Throwable) {
                    val callbackRunner = argument as CallbackRunner
                    SdkLogger.log(callbackRunner.sdkInstance.logger, 1, e, null, CallbackErrorMessage(callbackRunner, 1), 4)
                }
            }
            7 -> (target as ComponentActivity).addObserverForBackInvoker(argument as OnBackPressedDispatcher)
            8 -> (target as androidx.camera.camera2.internal.compat.a_2.c_2).a.onConfigured(argument as CameraCaptureSession)
            9 -> (target as androidx.camera.camera2.internal.compat.p_2.b_2).a.onClosed(argument as CameraDevice)
            10 -> (target as u_2.a_2).b.onCameraAvailable(argument as String)
            11 -> checkSurfaceTermination()
            12 -> {
                val operation = target as SpecialEffectsController.Operation
                val impl = argument as DefaultSpecialEffectsController.TransitionEffect
                // 2 is Log.VERBOSE, matching the Log.v call below.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(impl)
            }
            13 -> {
                val controller = target as SpecialEffectsController
                val operation2 = argument as SpecialEffectsController.b_2
                controller.b.remove(operation2)
                controller.c.remove(operation2)
            }
            14 -> (target as com.google.firebase.messaging.k_2).a(argument as Intent)
            15 -> {
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                target as FirebaseMessaging
                // Exceptions from a() fail the task instead of escaping, so its listeners still
                // get an outcome.
                try {
                    taskCompletionSource.setResult(target.a())
                } catch (e2: Exception) {
                    taskCompletionSource.setException(e2)
                }
            }
            16 -> {
                target as AppStartTrace
                val traceMetricBuilder = argument as TraceMetric.Builder
                target.b.c(traceMetricBuilder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            17 -> {
                val view = target as View
                val nudgeBuilder = argument as ResizeableNudgeBuilder
                // An already hidden (GONE) view is not animated again.
                if (view.visibility != View.GONE) {
                    val loadAnimation = AnimationUtils.loadAnimation(nudgeBuilder.a.a, 2130771997)
                    // Overrides the duration from the animation resource with 300 ms.
                    loadAnimation.setDuration(300L)
                    // The view is GONE afterwards, so the last frame need not be kept.
                    loadAnimation.setFillAfter(false)
                    view.setAnimation(loadAnimation)
                    view.visibility = View.GONE
                }
            }
            18 -> {
                val list = argument as ArrayList<*>
                val camera2CameraImpl = target as Camera2CameraImpl
                val cameraControl = camera2CameraImpl.h
                try {
                    camera2CameraImpl.I(list)
                } finally {
                    cameraControl.release()
                }
            }
            19 -> onSessionClosed()
            20 -> {
                val workItem = target as WorkItem
                workItem.action.run()
                (argument as WorkCallback).invoke(workItem)
            }
            21 -> {
                val collector = target as MemoryCollector
                val memoryUsage = collector.readMemory(argument as Timer)
                // Null readings are skipped, so readings holds only real values.
                if (memoryUsage != null) {
                    collector.readings.add(memoryUsage)
                }
            }
            22 -> {
                val completer = argument as CallbackToFutureAdapter.Completer<Void>
                val optionsController = target as OptionsController
                // Stays true when inactive, marking the options as not yet sent.
                optionsController.pendingUpdate = true
                val previousCompleter = optionsController.completer
                // The previous caller's future fails with OperationCanceledException, so every
                // completer is finished exactly once.
                if (previousCompleter != null) {
                    previousCompleter.setException(OperationCanceledException("Camera2CameraControl was updated with new options."))
                    optionsController.completer = null
                }
                optionsController.completer = completer
                // The session update and listener are scheduled only while active. Then the
                // pending flag is cleared.
                if (optionsController.active) {
                    val cameraCaptureSession = optionsController.cameraControl
                    ChainedFuture.of(CallbackToFutureAdapter.getFuture(FutureResolver(cameraCaptureSession, 16))).addListener(CompletionTask(optionsController, 23), optionsController.executor)
                    optionsController.pendingUpdate = false
                }
            }
            23 -> (target as androidx.camera.core.k_2.c_2).c(argument as SurfaceRequest)
            24 -> {
                val sdkInstance = target as SdkInstance
                val sdkInstance2 = argument as InstanceHandler
                try {
                    SdkLogger.Global.log(0, null, null, HandlerMessage(sdkInstance2, 2), 7)
                    // The listener is looked up on each run. When none is registered, nothing is
                    // mapped or called.
                    val tokenListener = CallbackRegistry.callbacks["YOUR_APP_ID"] as InstanceCallback?
                    if (tokenListener != null) {
                        InstanceMapper.map(sdkInstance)
                        tokenListener.onCallback()
                    }
                } catch (e3: Throwable) {
                    SdkLogger.log(sdkInstance.logger, 1, e3, null, HandlerErrorMessage(sdkInstance2, 3), 4)
                }
            }
            25 -> {
                val processor = target as CaptureProcessor
                val request = argument as CaptureProcessor.Request
                val callbacks = request.callbacks()
                try {
                    // Null outputOptions selects the in-memory path. Otherwise the result is
                    // written to a file.
                    if (request.callbacks().outputOptions == null) {
                        val image = processor.processInMemory(request)
                        ThreadExecutors.callbackExecutor().execute(ResultRunnable(26, callbacks, image))
                    } else {
                        val results = processor.processToFile(request)
                        ThreadExecutors.callbackExecutor().execute(DispatchRunnable(23, callbacks, results))
                    }
                } catch (e: ImageCaptureException) {
                    // Every failure below is posted to the callback executor as an
                    // ImageCaptureException, so callers get one error type.
                    ThreadExecutors.callbackExecutor().execute(ComponentRunnable(20, callbacks, e))
                } catch (e2: OutOfMemoryError) {
                    // OutOfMemoryError is turned into a capture error instead of ending the
                    // thread. Other Errors still propagate.
                    ThreadExecutors.callbackExecutor().execute(ComponentRunnable(20, callbacks, ImageCaptureException(0, "Processing failed due to low memory.", e2)))
                } catch (e3: RuntimeException) {
                    ThreadExecutors.callbackExecutor().execute(ComponentRunnable(20, callbacks, ImageCaptureException(0, "Processing failed.", e3)))
                }
            }
            else -> {
                val captureCallbacks = target as CaptureCallbacks
                captureCallbacks.prepare()
                // prepare() runs first. An in-memory callback must then exist, or the error cannot
                // be delivered and this throws.
                if (captureCallbacks.inMemoryCallback() == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                captureCallbacks.inMemoryCallback()!!.onError(argument as ImageCaptureException)
            }
*/
            else -> error("kind $taskId is not in the build")
        }
    }
}
