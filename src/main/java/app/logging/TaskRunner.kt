package app.logging

import android.app.AlertDialog
import app.sdk.SdkInstanceHelper
/* set aside (README, "Set-aside dispatch kinds")
import android.os.Trace
import android.util.Log
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.g0_2
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.core.view.y_2
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.lifecycle.H_2
import androidx.lifecycle.Lifecycle
import app.auth.AuthorizationHandler
import app.auth.AuthorizationLogMessage
import app.auth.AuthorizationStateLogMessage
import app.camera.core.CaptureQueue
import app.camera.core.Logger2
import app.camera.processing.OutputSurface
import app.camera.processing.SurfaceTask
import app.crash.KeysStore
import app.emoji.EmojiMetadata
import app.emoji.EmojiMetadataReader
import app.flags.BuildFlags
import app.font.FontFiles
import app.font.Typefaces
import app.sync.SyncTask
import app.trace.TraceSections
import app.util.CoreUtils
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1oSDK
import com.appsflyer.internal.AFd1pSDK
import com.appsflyer.internal.AFh1gSDK
import com.google.android.material.sidesheet.SideSheetBehavior
import com.moengage.core.internal.exception.NetworkRequestDisabledException
*/
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Instances run by Executor operate on this class
 *
 * @param target Target to operate on
 * @param type Work that needs to be done.
 */
class TaskRunner(
    val target: Any,
    val type: Int
) : Runnable {
    /**
     * The type selects the cast and the call, so a target of the wrong class for its type throws
     * ClassCastException, and any type above 25 falls through to the last branch.
     */
    override fun run() {
        when (type) {
            0 -> (target as LogBuffer).syncQueuedLogs()
            /* set aside (README, "Set-aside dispatch kinds")
            1 -> {
                val task = target as SurfaceTask
                // The flag is set before complete() is called, so anything reached from complete()
                // already sees the task as completed.
                task.isCompleted = true
                task.complete()
            }
            2 -> (target as DeferrableSurface).b()
            3 -> (target as SurfaceProcessorNode).releaseSurface()
            4 -> (target as KeysStore.SerializableKeys).serializeIfMarked()
            5 -> (target as CaptureQueue.Worker).process()
            6 -> (target as ComponentActivity.f_2).runPending()
            7 -> (target as g0_2).c(false)
            8 -> (target as Camera2CameraImpl.b_2).a()
            9 -> (target as DefaultSpecialEffectsController.TransitionEffect).onTransitionsCompleted()
            10 -> (target as H_2).dispatchPauseAndStop()
            11 -> (target as androidx.room.o_2).refreshLiveData()
            */
            12 -> (target as AtomicBoolean).set(true)
            /* set aside (README, "Set-aside dispatch kinds")
            13 -> AFb1tSDK.a(target as AFd1pSDK)
            14 -> AFd1oSDK.d(target as AFd1oSDK)
            15 -> AFh1gSDK.a(target as AFh1gSDK)
            16 -> (target as SideSheetBehavior.c_2).continueSettling()
            17 -> (target as com.google.android.material.textfield.j_2).checkPopupShowing()
            */
            18 -> (target as AlertDialog.Builder).showDialog()
            /* set aside (README, "Set-aside dispatch kinds")
            19 -> (target as EditText).selectAllAndFocus()
            20 -> SyncTask.process(target as SyncTask)
            21 -> (target as AuthorizationHandler).fetchToken()
            22 -> (target as com.google.firebase.installations.a_2).c()
            23 -> (target as androidx.emoji2.text.e_2.b_2).loadMetadata()
            24 -> (target as ProcessingCaptureSession).deInitSession()
            25 -> (target as SurfaceRequest).f.cancel(true)
            else -> (target as androidx.camera.core.m_2).c()
            */
        }
    }

    /**
     * Drains every queued batch while the flushing flag is true; a throwable from any sync stops
     * the drain and leaves the remaining batches queued for a later flush.
     */
    private fun LogBuffer.syncQueuedLogs() {
        try {
            flushing.set(true)
            while (queue.isNotEmpty()) {
                // peek() returns null if the queue was emptied after the isNotEmpty check, so the
                // loop ends instead of syncing null. The batch is removed only after it has synced.
                val batch = queue.peek() ?: break
                SdkInstanceHelper.getRepository(context, sdkInstance).syncLogs(batch)
                queue.poll()
            }
        } catch (th: Throwable) {
        }
        // Reset outside the try so the flag is cleared even after a failure; otherwise flush()
        // would never schedule another drain.
        flushing.set(false)
    }

    /* set aside (README, "Set-aside dispatch kinds")
    private fun SurfaceProcessorNode.releaseSurface() {
        val outputs = c
        if (outputs != null) {
            for (surface in outputs.values as Collection<OutputSurface>) {
                surface.close()
            }
        }
    }

    private fun KeysStore.SerializableKeys.serializeIfMarked() {
        var keyData: Map<String, String>? = null
        pendingSerializer.set(null)
        // The marked check and the unmark happen together under the lock; the write to the store
        // runs after the lock is released.
        synchronized(this) {
            if (keys.isMarked) {
                keyData = keys.reference.getKeys()
                keys.set(keys.reference, false)
            }
        }
        val data = keyData
        if (data != null) {
            owner.metadataStore.writeKeys(owner.sessionId, data, isInternal)
        }
    }

    private fun ComponentActivity.f_2.runPending() {
        val pending = b
        // The pending runnable runs at most once and is dropped afterwards.
        if (pending != null) {
            pending.run()
            b = null
        }
    }

    private fun DefaultSpecialEffectsController.TransitionEffect.onTransitionsCompleted() {
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Transition for all operations has completed")
        }
        for (info in c as ArrayList<DefaultSpecialEffectsController.g_2>) {
            info.a.c(this)
        }
    }

    private fun H_2.dispatchPauseAndStop() {
        val registry = f
        // ON_STOP is sent only when a is 0 and c is true, so it follows a pause sent in this call
        // or an earlier one.
        if (b == 0) {
            c = true
            registry.f(Lifecycle.Event.ON_PAUSE)
        }
        if (a == 0 && c) {
            registry.f(Lifecycle.Event.ON_STOP)
            d = true
        }
    }

    private fun androidx.room.o_2.refreshLiveData() {
        // The compareAndSet lets the tracker call run only on the first refresh.
        if (s.compareAndSet(false, true)) {
            val tracker = l.e
            tracker.a(androidx.room.j_2.e_2(tracker, p))
        }

        var computed: Boolean
        // Only the thread that wins computing computes; the outer loop retries when invalid is set
        // again after computing is released, so a late invalidation is not lost.
        do {
            val computing = r
            val invalid = q
            computed = false
            if (computing.compareAndSet(false, true)) {
                try {
                    var value: Any? = null
                    // Each pass clears invalid before calling o, so an invalidation during the
                    // call forces one more computation; only the last value is passed to i.
                    while (invalid.compareAndSet(true, false)) {
                        try {
                            value = o.call()
                            computed = true
                        } catch (e: Exception) {
                            throw RuntimeException("Exception while computing database live data.", e)
                        }
                    }
                    if (computed) {
                        i(value)
                    }
                } finally {
                    computing.set(false)
                }
            }
        } while (computed && invalid.get())
    }

    private fun SideSheetBehavior.c_2.continueSettling() {
        b = false
        val behavior = `this$0`
        val dragHelper = behavior.i
        if (dragHelper != null && dragHelper.continueSettling()) {
            a(a)
        } else if (behavior.h == 2) {
            behavior.x(a)
        }
    }

    private fun com.google.android.material.textfield.j_2.checkPopupShowing() {
        val popupShowing: Boolean = h.isPopupShowing
        t(popupShowing)
        m = popupShowing
    }
    */

    private fun AlertDialog.Builder.showDialog() {
        create().show()
    }

    /* set aside (README, "Set-aside dispatch kinds")
    private fun EditText.selectAllAndFocus() {
        selectAll()
        requestFocus()
        post(y_2(this, 1))
    }

    private fun AuthorizationHandler.fetchToken() {
        Logger.log(sdkInstance.logger, 4, null, null, AuthorizationLogMessage(this, 0), 6)
        synchronized(this) {
            tokenAvailable.a(false)
            val repository = SdkInstanceHelper.getRepository(context, sdkInstance)
            val currentToken = token
            // A null or blank token skips registration and goes straight to onTokenFetchFailed.
            if (currentToken != null && !currentToken.isBlank()) {
                if (!repository.localRepository.getSdkStatus().isEnabled ||
                    !CoreUtils.isSdkEnabled(repository.sdkInstance)
                ) {
                    // Thrown inside the lock, so onTokenFetchFailed is not called when the account
                    // or SDK is disabled.
                    throw NetworkRequestDisabledException("Account/SDK disabled.")
                }
                if (repository.registerToken(currentToken)) {
                    Logger.log(sdkInstance.logger, 4, null, null, AuthorizationStateLogMessage(this, 2), 6)
                    token = currentToken
                    // Without BuildFlags.isEnabled, tokenAvailable stays false and failureCount is
                    // left as is, even after a successful registration.
                    if (BuildFlags.isEnabled) {
                        tokenAvailable.a(true)
                        failureCount.a(0)
                    }
                    return
                }
            }
            Logger.log(sdkInstance.logger, 4, null, null, AuthorizationStateLogMessage(this, 3), 6)
            onTokenFetchFailed()
        }
    }

    private fun androidx.emoji2.text.e_2.b_2.loadMetadata() {
        synchronized(d) {
            // Nothing is loaded when h is already null.
            if (h == null) return
        }
        try {
            val font = d()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(d) {}
            }
            // Any result code other than 0 is reported through the catch to h?.a, and b() still
            // runs.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadata = try {
                // Each beginSection is paired with an endSection in a finally, so the trace
                // sections stay balanced when creating the typeface or reading the metadata
                // throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val fonts = arrayOf(font)
                Trace.beginSection(TraceSections.truncate("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    Typefaces.impl.create(a, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = FontFiles.mmap(a, font.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadata(typeface, EmojiMetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // h is checked again under the lock because it may have become null while the font was
            // loading.
            synchronized(d) {
                h?.b(metadata)
            }
            b()
        } catch (th: Throwable) {
            synchronized(d) {
                h?.a(th)
            }
            b()
        }
    }

    private fun ProcessingCaptureSession.deInitSession() {
        Logger2.debug("ProcessingCaptureSession", "== deInitSession (id=" + m + ")")
        a.d()
    }
    */
}
