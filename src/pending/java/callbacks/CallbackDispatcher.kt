/*
 * Routes many unrelated callback interfaces through one object that holds only a target and an
 * integer kind. Each override casts target to the type that callback expects, so a mismatched
 * target fails with a ClassCastException only when the callback fires. Where one interface serves
 * several uses, kind picks the branch. The kind 10 success path registers a fresh dispatcher with
 * the same target and kind, so that handling can repeat.
 */
package callbacks

import processing.CarClassSelector

import android.content.ContentResolver
import android.content.Intent
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log

import androidx.camera.core.impl.T_2
import androidx.camera.view.PreviewView
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.zalmeza.android.fpjs_pro_internal.r4_2
import com.zalmeza.android.fpjs_pro_internal.s4_2
import com.zalmeza.android.fpjs_pro_internal.y4_2
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.I_2
import com.lokalise.sdk.Lokalise
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.showAlert
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.DocumentImageDirection
import com.solvofen.lumiapp.home.booking.ui.ImageSource

import app.navigation.NavigationHelper
import logging.ErrorLogger

import io.realm.z_2

import diagnostics.Logger2

import appcheck.AppCheckController
import appcheck.ParsedToken
import awaiting.TaskAwaiter
import cameracontrol.CapturePipeline
import cameracontrol.ZslController
import capture.FutureSource
import capture.RequestTracker
import concurrent.PendingFuture
import crashlytics.NativeComponentProxy
import events.BundleListener
import functions.MappingFunction
import futures.FutureFunction
import inject.DeferredValue
import inject.ValueSupplier
import results.ResultCallback
import tokens.AppToken

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

/**
 * Shared callback object; for callbacks with several uses, [kind] selects how [target] is handled.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : BundleListener, CallbackToFutureAdapter.Resolver<Any?>, Continuation<Any?, Any?>, z_2.a_2,
    OnCompleteListener<Any?>, DeferredValue.ReadyHandler, MappingFunction, FutureFunction, ResultCallback,
    SuccessContinuation<Any?, AppToken>, T_2.a_2, i_2, OnSuccessListener<Any?>, OnFailureListener {

    /**
     * Returns a label string for the future and hands the completer over: kind 1 stores it on the
     * selector, kind 16 passes it to the AE precapture trigger, and any other kind, including 0,
     * stores it on the request tracker.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (kind) {
            1 -> "SurfaceOutputImpl close future complete".also { (target as CarClassSelector).closeCompleter = completer }
            16 -> "AePreCapture".also {
                val task = target as CapturePipeline.AePreCaptureTask
                task.cameraControl.focusControl.triggerAePrecapture(completer)
                // The triggered flag is set only after triggerAePrecapture returns, so if the
                // trigger throws, the pipeline state still reads false.
                val state = task.pipelineState
                state.aePreCaptureTriggered = true
            }

            else -> "RequestCompleteFuture".also { (target as RequestTracker).completer = completer }
        }
    }

    override fun g(realm: z_2) {
        Lokalise.b(target as String, realm)
    }

    override fun onSaveState(bundle: Bundle) {
        (target as BundleReceiverHolder).receiver.onSaveState(bundle)
    }

    /**
     * The debug message is written only when the FirebaseCrashlytics tag is loggable at DEBUG. The
     * component is read from the provider at ready time and stored in componentRef.
     */
    override fun onCrashlyticsNativeReady(provider: ValueSupplier) {
        val proxy = target as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        proxy.componentRef.set(provider.get())
    }

    /**
     * A null result from b() is skipped, and an IllegalStateException is logged and swallowed, so
     * in either case nothing is enqueued into the image buffer.
     */
    override fun b(image: T_2) {
        val zslControl = target as ZslController
        try {
            val acquiredImage = image.b()
            if (acquiredImage != null) zslControl.imageBuffer.enqueue(acquiredImage)
        } catch (e: IllegalStateException) {
            Logger2.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Ignores input and blocks on the pending future's get(), which is why both checked exceptions
     * are declared. The future's result is cast to FutureSource, and its completion future is
     * returned.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun apply(input: Any?) = ((target as PendingFuture).get() as FutureSource).completionFuture()

    /**
     * Ignores input and always returns null; its only effect is setting the stream state to
     * STREAMING.
     */
    override fun transform(input: Any?): Any? {
        val content = target as androidx.camera.view.a_2
        content.b(PreviewView.StreamState.STREAMING)
        return null
    }

    /**
     * Maps one channel value. Kind 7 uses the platform color space's OETF, kind 8 transforms
     * through rgb.k and clamps, and any other kind applies the inverse of a parametric curve.
     */
    override fun j(value: Double): Double {
        return when (kind) {
            7 -> (target as ColorSpace.Rgb).getOetf().applyAsDouble(value)
            8 -> {
                val rgb = target as Rgb
                // Clamps into [rgb.e, rgb.f]; with a range of 0 to 1, a transformed 1.2 becomes
                // 1.0.
                rgb.k.j(value).coerceIn(rgb.e, rgb.f)
            }

            else -> {
                val parameters = target as androidx.compose.ui.graphics.colorspace.o_2
                val e = parameters.e
                val d = parameters.d
                // With a=2, b=1, c=0, d=10 and e=0.1 the threshold is 1. An input of 4 gives
                // (sqrt(4)-0)/1 = 2, while 0.5 takes the linear branch and gives 0.05.
                if (value >= e * d) (Math.pow(value, 1.0 / parameters.a) - parameters.c) / parameters.b else value / d
            }
        }
    }

    /**
     * The task's result and outcome are ignored; only the stored intent is passed on.
     */
    override fun onComplete(task: Task<Any?>) {
        val intent = target as Intent
        I_2.a(intent)
    }

    override fun onFailure(e: Exception) {
        y4_2.a(target as TaskAwaiter, e)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> {
                val message = result as CloudMessage?
                val messaging = target as FirebaseMessaging
                // A null message ends the chain. Otherwise the intent is handled, and a new kind
                // 10 dispatcher on executor messaging.g receives the proxied notification data, so
                // the cycle repeats for each non-null result.
                if (message != null) {
                    val intent = message.intent
                    com.google.firebase.messaging.p_2.b(intent)
                    val proxiedNotificationData = messaging.d.c.getProxiedNotificationData()
                    proxiedNotificationData.addOnSuccessListener(messaging.g, CallbackDispatcher(messaging, 10))
                }
            }

            else -> {
                s4_2.a(target as r4_2, result)
            }
        }
    }

    /**
     * Counts the latch down whether the task succeeded or failed, so a waiter is released either
     * way; the continuation's result is always null.
     */
    override fun then(task: Task<Any?>): Any? {
        val latch = target as CountDownLatch
        latch.countDown()
        return null
    }

    /**
     * A null uri returns at once. Otherwise the picked content is copied into the cache directory,
     * and any exception during the copy is reported and treated as no file.
     */
    override fun onImageUriResult(imageUri: Any?) {
        val uri = imageUri as Uri? ?: return
        val fragment = target as BookingConfirmationFragment
        val context = fragment.requireContext()
        val file = try {
            context.contentResolver.openFileDescriptor(uri, "r", null).use { parcelFileDescriptor ->
            val fileDescriptor: FileDescriptor? = parcelFileDescriptor?.fileDescriptor
            // A null descriptor yields no file, which falls through to the report below.
            if (fileDescriptor == null) {
                null
            } else {
                val cacheDir = context.cacheDir
                val resolver: ContentResolver = context.contentResolver
                val name = resolver.query(uri, null, null, null, null)?.use {
                    it.moveToFirst()
                    it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }

                // Only the last path segment of the provider's name is used, so the copy stays in the cache directory
                val destinationFile = File(cacheDir, File(name ?: "").name)
                // Both streams are closed by use even if copyTo throws, and the descriptor is
                // closed by the outer use.
                FileInputStream(fileDescriptor).use { inputStream ->
                    FileOutputStream(destinationFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                destinationFile
            }
            }
        } catch (e: Exception) {
            ErrorLogger.report(e)
            null
        }
        if (file != null) {
            // Takes the text after the last dot, so "/cache/scan.JPG" yields "JPG", which is then
            // matched case-insensitively against the supported extensions.
            val image = file.absolutePath.substringAfterLast(".")
            if (BookingConfirmationViewModel.SUPPORTED_EXTENSIONS.any { it.equals(image, true) }) {
                val p = DocumentImageDirection(
                    fragment.viewModel.order.value as Order,
                    fragment.docType.ordinal,
                    ImageSource.GALLERY.ordinal,
                    fragment.args.source,
                    file.absolutePath,
                )
                NavigationHelper.findController(fragment).navigate(p)
            } else {
                fragment.requireActivity().showAlert(
                    null,
                    fragment.getString(R.string.invalid_file_type),
                    fragment.getString(R.string.accepted_formats),
                )
            }
        } else {
            // Reached when the descriptor was null or the copy threw; in the latter case the
            // exception was already reported above, so two reports are made.
            ErrorLogger.report(IllegalArgumentException("could not get the path from uri $uri"))
        }
    }

    /**
     * Queues work on the background executor, sets the next refresh time, notifies both listener
     * sets and returns the token as an already-completed task.
     */
    override fun then(result: Any?): Task<AppToken> {
        val target = target as AppCheckController
        val responseFor = result as AppToken
        target.backgroundExecutor.execute(com.google.firebase.appcheck.internal.b_2(target, responseFor))
        val token = responseFor
        // Reuses the token when it is already parsed; otherwise parses its token string.
        val tokenForLogging = if (token is ParsedToken) token else ParsedToken.fromTokenString(token.tokenString())
        // Refresh happens at issue time plus half the validity plus five minutes. With issue at 0
        // and validity 3,600,000 ms, this gives 2,100,000.
        target.refreshScheduler.nextRefreshMillis =
            tokenForLogging.issuedAtMillis + (0.5 * tokenForLogging.validityMillis).toLong() + 5 * 60 * 1000
        // With validity 480,000 and expiry at 480,000, the first value of 540,000 passes expiry,
        // so it is replaced by 420,000, one minute before expiry.
        if (target.refreshScheduler.nextRefreshMillis > tokenForLogging.expiresAtMillis()) {
            target.refreshScheduler.nextRefreshMillis = tokenForLogging.expiresAtMillis() - 60 * 1000
        }
        // The app check listeners are notified before the checks below, so an empty token string
        // reaches them and then throws before the update listeners run.
        for (tokenListener in target.appCheckListeners) tokenListener.onTokenChanged()
        Preconditions.checkNotNull(token)
        Preconditions.checkNotEmpty(token.tokenString())
        for (updateListener in target.tokenListeners) updateListener.onUpdate()
        return Tasks.forResult(token)
    }
}
