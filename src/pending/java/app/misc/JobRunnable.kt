/*
 * Holds ten deferred jobs behind one Runnable. They cover executor scheduling, camera surface
 * requests, a view transition ending, work cleanup, attribution and campaign callbacks, Retrofit
 * callback delivery and network metric dispatch. run switches on kind and casts owner, first and
 * second as each branch needs. The secondary constructor fixes kind to 6 and places its arguments
 * where the attribution branch reads them.
 */
package app.misc

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.SurfaceRequest
import androidx.fragment.app.B_2
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.work.impl.WorkDatabase

import com.appsflyer.internal.AFh1nSDK
import com.appsflyer.internal.AFh1pSDK
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

import java.io.IOException

import retrofit2.Callback
import retrofit2.Response

import x.CameraLogger

/**
 * Runs one of several deferred tasks; [kind] selects the task and
 * [owner], [first] and [second] carry its captured values.
 */
class JobRunnable(
    @JvmField val owner: Any?, @JvmField val kind: Int,
    @JvmField val first: Any?, @JvmField val second: Any?
) : Runnable {

    /**
     * Argument order differs from field order: the callback becomes first and the request state
     * becomes second, matching the casts in kind 6.
     */
    constructor(owner: AFh1nSDK, second: AFh1pSDK, first: Runnable) : this(owner, 6, first, second)

    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = owner as ExecutorWrapper
                val callbackHolder = second as DelegatingFuture.CallbackHolder
                val runnable = first as Runnable
                // As in the other kind 0 branches, this only schedules; the wrapped task runs
                // later on the executor.
                val task = B5.b_2(
                    2, runnable, callbackHolder
                )
                wrapper.executor.execute(task)
            }

            1 -> {
                val processor = owner as H.GlSurfaceProcessor
                // Exactly one runnable runs, chosen by whether the processor is already released.
                if (processor.released) (first as Runnable).run() else (second as Runnable).run()
            }

            2 -> {
                val callback = (owner as P.SurfaceViewImpl).surfaceCallback
                // prepare runs before the decline flag is read, on both paths.
                callback.prepare()
                val declineNext = callback.declineNextRequest
                val surfaceRequest = first as SurfaceRequest
                // A pending decline is used once: the flag is cleared and this request is not
                // stored on the callback, so later requests take the normal path.
                if (declineNext) {
                    callback.declineNextRequest = false
                    surfaceRequest.c()
                    surfaceRequest.i.b(null)
                } else {
                    callback.surfaceRequest = surfaceRequest
                    callback.completeListener = second as P.SurfaceCompleteListener
                    val size = surfaceRequest.b
                    // The target size is copied from the request, and surfaceProvided is reset so
                    // the completion check starts fresh for this request.
                    callback.targetSize = size
                    callback.surfaceProvided = false
                    // If tryToComplete returns false, the holder is given the requested width and
                    // height so a matching surface can be created; the request stays stored on the
                    // callback.
                    if (!callback.tryToComplete()) {
                        CameraLogger.debug(
                            "SurfaceViewImpl",
                            "Wait for new Surface creation."
                        )
                        callback.`this$0`.surfaceView.holder.setFixedSize(
                            size.width,
                            size.height
                        )
                    }
                }
            }

            3 -> {
                val container = owner as ViewGroup
                val animationInfo = second as DefaultSpecialEffectsController.a_2
                // endViewTransition runs first; the animation info is passed on only afterwards.
                container.endViewTransition(first as View)
                animationInfo.c.a.c(animationInfo)
            }

            4 -> {
                val impl = owner as B_2
                val rect = second as Rect
                val view = first as View
                B_2.j(view, rect)
            }

            5 -> {
                val workDatabase = owner as WorkDatabase
                // Same loop as ActionRunnable kind 3, but the ids come from y instead of q.
                for (id in workDatabase.v().y(first as String)) {
                    androidx.work.impl.utils.b_2.a(second as androidx.work.impl.B_2, id)
                }
            }

            6 -> {
                val requestState = second as AFh1pSDK
                val callback = first as Runnable
                AFh1nSDK.c(owner as AFh1nSDK, requestState, callback)
            }

            7 -> {
                val campaignHandler = owner as CampaignHandler
                val campaignId = first as String
                val triggerPoint = second as EvaluationTriggerPoint
                campaignHandler.c(campaignId, triggerPoint)
            }

            8 -> {
                val call = (owner as retrofit2.j_2.a_2.a).`this$0`
                // Cancellation is checked at delivery time: if the call is canceled, the callback
                // gets onFailure with IOException "Canceled" and the response in second is not
                // delivered.
                val canceled = call.b.d()
                @Suppress("UNCHECKED_CAST")
                val callback = first as Callback<Any?>
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    callback.onResponse(call, second as Response<Any?>)
                }
            }

            else -> {
                val dispatcher = owner as w5.MetricDispatcher
                val newBuilder = PerfMetric.newBuilder()
                // Unlike ActionRunnable's default branch, the builder carries a network request
                // metric, not a gauge metric.
                newBuilder.f(first as NetworkRequestMetric)
                dispatcher.dispatch(
                    newBuilder,
                    second as ApplicationProcessState
                )
            }
        }
    }
}
