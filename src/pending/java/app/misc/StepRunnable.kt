/*
 * Runs one of twenty-two short jobs picked by kind. They span future completion, camera surface
 * and capture handling, crash-reporting user metadata, date-format error text, a serial task
 * queue, strict-mode penalties, CPU metric sampling and list or queue updates. Unlike the
 * four-value runnables alongside it, it carries only owner and arg. The secondary constructor
 * takes arg first and the runnable second, placing the runnable in the owner slot.
 */
package app.misc

import H.q_2

import K4.CrashReportingCore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.view.Surface
import android.webkit.WebView

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.compat.p_2
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.W_2
import androidx.camera.core.processing.util.GLUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.C_2

import com.appsflyer.internal.AFh1nSDK
import com.google.android.material.datepicker.F_2
import com.google.android.material.datepicker.SingleDateSelector
import com.google.firebase.perf.util.Timer
import com.microsoft.clarity.f.N_2
import com.microsoft.clarity.tasks.K_2

import java.util.Date

import r.CameraStateMachine

/**
 * Runs one of several deferred tasks; [kind] selects the task and
 * [owner] and [arg] carry its captured values.
 */
class StepRunnable(
    @JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val arg: Any?
) : Runnable {

    /**
     * Reorders into the primary constructor: the runnable becomes owner, so kinds 0, 9 and 11 read
     * it from there.
     */
    constructor(arg: Any?, runnable: Runnable, kind: Int) : this(kind, runnable, arg)

    override fun run() {
        when (kind) {
            0 -> {
                val runnable = owner as Runnable
                val future = (arg as DelegatingFuture.CallbackHolder).`this$0`
                // After a normal run, o(null) is called; if run throws an Exception, p receives it
                // and o is skipped; a thrown Error is not caught.
                try {
                    runnable.run()
                    future.o(null)
                } catch (e: Exception) {
                    future.p(e)
                }
            }

            1 -> {
                val processor = owner as H.GlSurfaceProcessor
                // The count rises before the GLUtils calls, so it goes up even if those calls
                // throw.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                GLUtils.d(renderer.initialized, true)
                GLUtils.c(renderer.glThread)
                val textureId = renderer.textureId
                // The texture wraps the renderer's existing texture id and is sized to the
                // request's resolution, e.g. 1920 by 1080, before a Surface is made from it.
                val surfaceTexture = SurfaceTexture(textureId)
                val surfaceRequest = arg as SurfaceRequest
                val resolution = surfaceRequest.b
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(surfaceTexture)
                val cancelListener = H.g_2(processor, surfaceRequest)
                val executor = processor.glExecutor
                // Both listeners are registered with the processor's glExecutor, so they run
                // there.
                surfaceRequest.b(executor, cancelListener)
                surfaceRequest.a(
                    surface,
                    executor,
                    H.h_2(processor, surfaceRequest, surfaceTexture, surface)
                )
                // The processor itself receives frame-available callbacks, posted on its
                // glHandler.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
            }

            2 -> {
                val core = owner as CrashReportingCore
                val userId = arg as String
                val metadata = core.controller.d
                // The id is sanitized before the comparison, so it is compared in the form that
                // would be stored.
                val sanitized = M4.StringSanitizer.sanitize(1024, userId)
                synchronized(metadata.userId) {
                    val current: String? = metadata.userId.reference
                    // Null only equals null; e.g. a sanitized "u1" against a stored "u1" returns
                    // early, so no write is queued.
                    val unchanged = if (sanitized == null) current == null else sanitized == current
                    if (unchanged) {
                        return
                    }
                    // The set happens inside the same lock as the check, so a concurrent call
                    // cannot slip between check and write.
                    metadata.userId.set(sanitized, true)
                }
                // The disk write is queued after the lock is released, and only when the id
                // changed.
                metadata.workers.diskWriteWorker.submit(H.e_2(metadata, 2))
            }

            3 -> {
                val settingsProvider = arg as com.google.firebase.crashlytics.internal.settings.a_2
                (owner as CrashReportingCore).initializeWithSettings(settingsProvider)
            }

            4 -> {
                val metadata = owner as M4.UserMetadataStore
                // Entries are written under the store's current session id; the list cast is
                // unchecked.
                @Suppress("UNCHECKED_CAST")
                metadata.metadataStore.writeEntries(metadata.sessionId, arg as List<Nothing>)
            }

            5 -> N_2.a(owner as C_2, arg as N_2)
            6 -> K_2.b(owner as WebView, arg as K_2)
            7 -> (owner as p_2.b_2).a.onOpened(arg as CameraDevice)
            8 -> {
                val observer = owner as W_2.a_2
                // The update reaches observer.b only while the flag a is true.
                if (observer.a.get()) {
                    val stateUpdate = arg as W_2.b_2
                    val state = stateUpdate.a
                    observer.b.a(state)
                }
            }

            // Arguments are reversed relative to the fields: arg holds the SDK object and owner
            // holds the runnable.
            9 -> AFh1nSDK.a(arg as AFh1nSDK, owner as Runnable)

            10 -> {
                val formatter = owner as com.google.android.material.datepicker.d_2
                val textInputLayout = formatter.a
                val context = textInputLayout.context
                val invalidMessage = context.getString(2132018400)
                // Spaces become non-breaking spaces, so the inserted text does not wrap across
                // lines.
                val invalidFormat = String.format(
                    context.getString(2132018402),
                    (arg as String).replace(' ', '\u00a0')
                )
                val exampleTemplate = context.getString(2132018401)
                val timeInMillis = F_2.f().timeInMillis
                val date = Date(timeInMillis)
                // The error text has three lines: the invalid message, the formatted input, and an
                // example built by formatting the date from F_2.f(), again with non-breaking
                // spaces.
                textInputLayout.error = invalidMessage + "\n" + invalidFormat + "\n" +
                    String.format(exampleTemplate, formatter.c.format(date).replace(' ', '\u00a0'))
                // The formatter must be a SingleDateSelector.a here; any other d_2 throws
                // ClassCastException.
                val selectorFormatter = formatter as SingleDateSelector.a
                val error = selectorFormatter.`val$j`.error
                selectorFormatter.`this$0`.error = error
                selectorFormatter.`val$i`.a()
            }

            11 -> {
                val runnable = owner as Runnable
                val serialExecutor = arg as f.TaskQueue.SerialExecutor
                // finally makes scheduleNext run even when the task throws, so one failing task
                // does not stall the serial queue.
                try {
                    runnable.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }

            12 -> {
                val handler = owner as l6.ContextHandler
                // The log entry is written before handle runs.
                C6.Logger2.log(
                    handler.sdkInstance.logger,
                    3,
                    null,
                    null,
                    l6.c_2(handler, 0),
                    6
                )
                handler.handle(arg as Context)
            }

            13 -> (owner as androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.c_2)
                .a(arg)

            14 -> {
                val camera = owner as Camera2CameraImpl
                val captureSession = camera.x_3
                val completer = arg as CallbackToFutureAdapter.a_2
                // With no capture session the completer receives false and nothing else is
                // queried.
                if (captureSession == null) {
                    completer.b(false)
                } else {
                    val name = Camera2CameraImpl.x(captureSession)
                    completer.b(camera.a.d(name))
                }
            }

            15 -> {
                val listener = arg as CameraStateMachine.Listener
                (owner as r.CameraStateObserver).stateMachine.listeners.remove(listener)
            }

            16 -> {
                val violation = arg as Violation
                // The violation is logged and then rethrown, so this branch never returns normally
                // and the running thread gets the exception.
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in " + (owner as String),
                    violation
                )
                throw violation
            }

            17 -> {
                val collector = owner as v5.CpuMetricCollector
                val reading = collector.readCpuMetric(arg as Timer)
                // A null reading is skipped, so readings grows only when a read succeeds.
                if (reading != null) {
                    collector.readings.add(reading)
                }
            }

            18 -> {
                val imageProxy = owner as androidx.camera.core.j_2
                (arg as T_2.a_2).b(imageProxy)
            }

            19 -> {
                val surface = arg as Surface
                val result = androidx.camera.core.d_2(3, surface)
                (owner as d1.ResultConsumer).accept(result)
            }

            20 -> {
                val request = (owner as z.CaptureNode).currentRequest
                // This branch expects the main thread, which is checked here; unless the request
                // was aborted, the bitmap is then delivered on the callback's own executor.
                A.ThreadUtils.checkMainThread()
                if (!request.aborted) {
                    val callback = request.callback
                    val executor = callback.executor()
                    val bitmap = arg as Bitmap
                    executor.execute(q_2(callback, bitmap))
                }
            }

            else -> (owner as z.RequestQueue).pendingRequests.remove(arg as z.CaptureRequest)
        }
    }
}
