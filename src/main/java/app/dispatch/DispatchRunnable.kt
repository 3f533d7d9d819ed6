package app.dispatch

import android.content.Context
/* set aside (README, "Set-aside dispatch kinds")
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.os.Process
import android.os.StrictMode
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.compat.p_2
import androidx.camera.camera2.internal.compat.u_2
import androidx.camera.camera2.internal.o_2
import androidx.camera.camera2.internal.q_2
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.z0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.r_2
import app.callbacks.JobCallback
import app.camera.CameraResult
import app.camera.CameraStateObserver
import app.camera.CaptureResults
import app.capture.CaptureRequest
import app.capture.CaptureRequestHandler
import app.checks.StateChecks
import app.consumers.ResultConsumer
import app.crash.CrashSettingsHandler
import app.events.Event
import app.events.EventDispatcher
import app.fonts.FontLoader
import app.futures.FutureWrapper
import app.handlers.EventTrackingTask
import app.handlers.ResultSource
import app.jobqueue.Job
import app.lifecycle.LifecycleDisabledMessage
import app.lifecycle.LifecycleErrorMessage
import app.lifecycle.LifecycleLog
import app.lifecycle.LifecycleSkipMessage
import app.listeners.ListenerTask
import app.config2.LogConfig
import app.messages.CoreLogMessage
*/
import app.config.SdkInstance
/* set aside (README, "Set-aside dispatch kinds")
import app.options.CameraOptionsController
import app.perf.CpuMetricCollector
import app.priority.ThreadSettings
import app.processing.DataProcessor
import app.properties.EventProperties
import app.resolvers.ResolverTask
import app.runtime.RuntimeTask
import app.sdk.SdkCoordinator
*/
import app.sdk.SdkInstanceHelper
import app.sdk.getSyncManager
/* set aside (README, "Set-aside dispatch kinds")
import app.sdk.SdkInstanceRegistry
import app.sdk.SdkStatusHandler
import app.subscribers.Notification
import app.subscribers.Subscriber
import app.sync.SyncHelper
import app.testinapp.TestInAppEvent
import app.threading.Threads
import app.tracking.StateTracker
import app.util.SdkChecks
import com.google.firebase.perf.util.Timer
import com.moengage.inapp.internal.testinapp.TestInAppEventProcessor
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
*/

/** Runs one of several deferred actions on [target] and [argument], selected by [type]. */
class DispatchRunnable(
  val type: Int,
  val target: Any?,
  val argument: Any?
) : Runnable {
  /**
   * Each branch casts target and argument to the types fixed by type, so a mismatched pair fails
   * with a cast exception.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (type) {
/* set aside (README, "Set-aside dispatch kinds")
      0 -> (target as EventDispatcher).dispatch(argument as Event)
*/
      1 -> {
        SdkInstanceHelper.getSyncManager(target as Context, argument as SdkInstance).sync()
      }
/* set aside (README, "Set-aside dispatch kinds")
      2 -> (((target as Map.Entry<*, *>).key as Subscriber)).onNotification(argument as Notification)
      3 -> {
        val taskRunner = target as ThreadSettings
        // Priority and StrictMode policy are applied to the current thread before the wrapped
        // runnable runs, and they remain on the thread afterwards.
        Process.setThreadPriority(taskRunner.priority)
        val threadPolicy = taskRunner.threadPolicy
        // A null policy leaves the thread's existing StrictMode policy in place.
        if (threadPolicy != null) {
          StrictMode.setThreadPolicy(threadPolicy)
        }
        (argument as Runnable).run()
      }
      4 -> {
        val resultSource = target as ResultSource
        // The consumer is read from the reference when this runs, not when it was posted; an empty
        // reference fails the cast.
        val callback = (argument as AtomicReference<*>).get() as ResultConsumer
        callback.accept(CameraResult(resultSource))
      }
      5 -> (target as CrashSettingsHandler).onSettingsChanged(
          argument as com.google.firebase.crashlytics.internal.settings.a_2
      )
      6 -> (target as FontLoader.Callback).onFontLoaded(argument as Typeface)
      7 -> {
        val callback = argument as SdkStatusHandler
        val context = target as Context
        val sdkInstance = callback.sdkInstance
        // The preference is written only when both checks pass; otherwise the skip is just logged.
        if (SdkChecks.isFeatureEnabled(sdkInstance) && SdkChecks.isStorageEnabled(context, sdkInstance)) {
          val preferenceManager =
              SdkInstanceHelper.getRepository(context, sdkInstance).localRepository.storage.preferences
          val trackingPreference = JSONObject()
          trackingPreference.put("isAndroidIdTrackingEnabled", false)
          preferenceManager.putString(
              "device_identifier_tracking_preference",
              trackingPreference.toString()
          )
        } else {
          sdkInstance.logger.log(message = CoreLogMessage(13))
        }
      }
      8 -> {
        val controller = (target as SdkCoordinator).lifecycleController
        val context = argument as Context
        val sdkInstance = controller.sdkInstance
        // Any Throwable from a step is logged and not rethrown, and every step after it is
        // skipped.
        try {
          val logger = sdkInstance.logger
          val state = sdkInstance.remoteConfig
          logger.log(4, details = LifecycleLog(controller, 0), message = LifecycleLog(controller, 1))
          controller.runPreStartTasks(context)
          // Returning here skips data sync, scheduling and event tracking.
          if (!SdkChecks.isSdkEnabled(context, sdkInstance) ||
              !SdkChecks.isStorageEnabled(context, sdkInstance)
          ) {
            sdkInstance.logger.log(message = LifecycleSkipMessage(controller, 1))
            return
          }
          if (state.moduleStatus.dataSync.isEnabled) {
            SdkInstanceHelper.getDataHandler(context, sdkInstance).syncPending()
            SdkInstanceHelper.getDataHandler(context, sdkInstance).flush()
          }
          // 3600000 ms is one hour. This runs before the status check, so it is scheduled even
          // when the instance is disabled.
          SdkInstanceHelper.getScheduler(sdkInstance).schedule(context, 3600000L)
          if (!sdkInstance.status.isEnabled) {
            sdkInstance.logger.log(message = LifecycleDisabledMessage(controller, 1))
            return
          }
          val properties = EventProperties()
          val trackingInstance = SdkInstanceRegistry.getInstance(sdkInstance.instanceIdentifier)
          // Tracking is skipped when no instance is registered for that id. The later tasks still
          // run.
          trackingInstance?.let {
            it.taskHandler.execute(
                Job(
                    "TRACK_EVENT",
                    false,
                    EventTrackingTask(
                        it,
                        context,
                        "EVENT_ACTION_ACTIVITY_START",
                        properties,
                        2
                    )
                )
            )
          }
          controller.runPostEventTasks(context)
          val handler = SdkInstanceHelper.getRepository(context, sdkInstance)
          handler.loadState()
          controller.runConfigTasks(context)
          if (handler.localRepository.isLogEnabled()) {
            state.logConfig = LogConfig(5, true)
          }
          val ssoHandler = SdkInstanceHelper.getRepository(context, sdkInstance)
          val lastTime = ssoHandler.localRepository.getVerificationRegistrationTime()
          val currentTime = System.currentTimeMillis()
          // Registration for verification expires after one hour.
          if (60L * 60 * 1000 + lastTime < currentTime) {
            // For example, a registration recorded at time t is reset once the current time passes
            // t + 3,600,000 ms.
            ssoHandler.localRepository.storage.preferences.putBoolean(
                "has_registered_for_verification",
                false
            )
          }
          controller.runSyncTasks(context)
          SyncHelper(sdkInstance).scheduleSync(context)
          controller.runFinalTasks(context)
          DataProcessor.getInstance(context, sdkInstance).process()
        } catch (e: Throwable) {
          val logger = sdkInstance.logger
          logger.log(1, e, message = LifecycleErrorMessage(controller, 1))
        }
      }
      9 -> {
        val listener = target as p_2.b_2
        listener.a.onDisconnected(argument as CameraDevice)
      }
      10 -> {
        val listener = target as u_2.a_2
        listener.b.onCameraUnavailable(argument as String)
      }
      11 -> {
        val observable = target as W_2
        observable.a.j(argument as W_2.a_2<*>)
      }
      12 -> {
        val countdown = target as Runnable
        val action = argument as r_2
        // The finally block makes action.a() run even when countdown throws.
        try {
          countdown.run()
        } finally {
          action.a()
        }
      }
      13 -> (target as TestInAppEventProcessor).b(argument as TestInAppEvent)
      14 -> {
        val callbacks = target as List<androidx.work.impl.constraints.a_2<Any?>>
        // currentState is read again for each callback, so a change during the loop is seen by the
        // later callbacks.
        callbacks.forEach { it.a((argument as StateTracker).currentState) }
      }
      15 -> {
        // This branch always reports the surface-reset error.
        val cause = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
        (target as SessionConfig.d_2).a(argument as SessionConfig, cause)
      }
      16 -> {
        val cameraImpl = target as Camera2CameraImpl
        val useCaseId = argument as String
        cameraImpl.u("Use case $useCaseId INACTIVE", null)
        val configs = cameraImpl.a.b
        (configs[useCaseId] as z0_2.a_2?)?.let {
          it.f = false
          if (!it.e) {
            configs.remove(useCaseId)
          }
        }
        cameraImpl.L()
      }
      17 -> {
        val observable = target as q_2
        observable.f.q(argument as o_2)
      }
      18 -> {
        val metricJob = target as Job
        // The callback runs only after the job's runnable returns normally; if the runnable
        // throws, it is skipped.
        metricJob.runnable.run()
        (argument as JobCallback).invoke(metricJob)
      }
      19 -> {
        val collector = target as CpuMetricCollector
        val timer = argument as Timer
        // A null reading is dropped and not added.
        collector.collectReading(timer)?.let { collector.readings.add(it) }
      }
      20 -> {
        val callback = argument as CallbackToFutureAdapter.Completer<Void>
        val sessionTask = target as CameraOptionsController
        // The flag is set first and cleared only when the update is sent, so it stays true while
        // the controller is inactive.
        sessionTask.pendingUpdate = true
        val exception =
          OperationCanceledException("Camera2CameraControl was updated with new options.")
        val previousCompleter = sessionTask.completer
        // The earlier completer is failed before it is replaced, so its future does not stay
        // pending.
        if (previousCompleter != null) {
          previousCompleter.setException(exception)
          sessionTask.completer = null
        }
        sessionTask.completer = callback
        if (sessionTask.active) {
          val cameraControl = sessionTask.cameraControl
          FutureWrapper.from(CallbackToFutureAdapter.getFuture(ResolverTask(cameraControl, 16)))
              .addListener(ListenerTask(sessionTask, 23), sessionTask.executor)
          sessionTask.pendingUpdate = false
        }
      }
      21 -> {
        val listener = target as CameraStateObserver
        (argument as T_2.a_2).b(listener)
      }
      22 -> (target as SurfaceRequest.d_2).a(argument as androidx.camera.core.e_2)
      23 -> {
        val callbackHandler = (target as CaptureRequestHandler).callback
        // Delivery is restricted to the main thread.
        Threads.checkMainThread()
        // An aborted request gets no final result.
        if (!callbackHandler.aborted) {
          // This fails unless the capture-state future has already completed.
          StateChecks.checkState(
              "onImageCaptured() must be called before onFinalResult()",
              callbackHandler.captureState.future.isDone
          )
          callbackHandler.markFinished()
          val request = callbackHandler.request
          // The output is handed to the request's own executor, not run on this thread.
          request.getExecutor().execute(
              RuntimeTask(21, request, argument as CaptureResults.ImageCaptureOutput)
          )
        }
      }
      else -> {
        val request = target as CaptureRequest
        request.invalidate()
        Objects.requireNonNull<Any?>(null)
        Objects.requireNonNull(argument as androidx.camera.core.i_2)
      }
*/
      else -> error("kind $type is not in the build")
    }
  }
}
