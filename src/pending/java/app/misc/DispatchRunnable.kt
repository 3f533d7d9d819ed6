/*
 * Bundles seven deferred jobs behind one Runnable, chosen by kind at run time. They cover
 * scheduling a wrapped task on an executor, choosing between two runnables by a released flag,
 * applying a compliance setting, forwarding to work, attribution and gauge helpers, and opening a
 * push payload for an activity. Each branch casts owner, first and second to the types it expects,
 * so whoever creates an instance must pair each kind with matching values.
 */
package app.misc

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.z_2

import com.appsflyer.internal.AFb1tSDK
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.moengage.core.internal.model.ComplianceType
import com.moengage.pushbase.internal.PushHelper
import com.moengage.pushbase.internal.action.ActionHandler

/**
 * Runs one of several deferred tasks; [kind] selects the task and
 * [owner], [first] and [second] carry its captured values.
 */
class DispatchRunnable(
    @JvmField val owner: Any?, @JvmField val kind: Int,
    @JvmField val first: Any?, @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = owner as ExecutorWrapper
                val callbackHolder = second as DelegatingFuture.CallbackHolder
                val runnable = first as Runnable
                // Same pattern as ActionRunnable kind 0, but the executor receives an
                // E4.TaskRunnable built with 1 as its first argument.
                val task = E4.TaskRunnable(
                    1, runnable, callbackHolder
                )
                wrapper.executor.execute(task)
            }

            1 -> {
                // Exactly one of the two runnables runs: first when the owner reports released,
                // second otherwise.
                if ((owner as I.JobRunnableOwner).released) (first as Runnable).run() else (second as Runnable).run()
            }

            2 -> {
                val statusHandler = owner as app.sdk.SdkStatusHandler
                val context = first as Context
                val complianceType = second as ComplianceType
                // Any Throwable from the steps below is caught and logged, so a failing step stops
                // the remaining steps but not the caller.
                try {
                    val sdkInstance = statusHandler.sdkInstance
                    C6.Logger2.log(
                        sdkInstance.logger,
                        0,
                        null,
                        null,
                        a6.c_2(statusHandler, 0),
                        7
                    )
                    // The compliance type is stored first, so it is recorded even if later steps
                    // throw.
                    app.sdk.InstanceProvider.getRepository(
                        context,
                        sdkInstance
                    ).setComplianceType(complianceType)
                    // Every type except GDPR processes the instance helper; GDPR skips it but
                    // still reaches the geofence reset below.
                    if (complianceType != ComplianceType.GDPR) {
                        val sdkInstanceHelper = app.sdk.InstanceProvider.getInstanceHelper(
                            context,
                            sdkInstance
                        )
                        C6.Logger2.log(
                            sdkInstanceHelper.sdkInstance.logger,
                            0,
                            null,
                            null,
                            d6.e_2(sdkInstanceHelper, 3),
                            7
                        )
                        sdkInstanceHelper.process()
                    }
                    val geofenceHandler = B6.GeofenceHandlerLoader.handler
                    val defaultGeofenceHandler = B6.GeofenceHandlerLoader.handler
                    // reset runs only when a handler is loaded; a null handler skips it.
                    if (defaultGeofenceHandler != null) {
                        defaultGeofenceHandler.reset()
                    }
                } catch (th: Throwable) {
                    C6.Logger2.log(
                        statusHandler.sdkInstance.logger,
                        1,
                        th,
                        null,
                        a6.b_2(statusHandler, 1),
                        4
                    )
                }
            }

            3 -> {
                (owner as z_2).a.h(first as StartStopToken, second as WorkerParameters.RuntimeExtras)
            }

            4 -> {
                val context = first as Context
                val intent = second as Intent
                AFb1tSDK.d(owner as AFb1tSDK, context, intent)
            }

            5 -> {
                val activity = owner as FragmentActivity
                val actionHandler = first as ActionHandler
                val extras = second as Bundle
                // Lazily create the shared helper instance.
                if (PushHelper.a == null) {
                    // The field is read again inside the lock, so a thread that lost the race
                    // keeps the instance another thread installed instead of replacing it.
                    synchronized(PushHelper::class.java) {
                        val pushHelper = PushHelper.a
                        PushHelper.a = pushHelper ?: PushHelper()
                    }
                }
                val sdkInstance = actionHandler.a
                // The extras bundle goes through a repository object made for this SDK instance,
                // and its result is passed to a helper created for the activity and instance.
                val pushPayload = com.moengage.pushbase.internal.repository.b_2(sdkInstance).d(extras)
                com.moengage.pushbase.internal.c_2.c(activity, sdkInstance).a(pushPayload)
            }

            else -> {
                val sessionId = first as String
                val processState = second as ApplicationProcessState
                // Any kind not listed above lands here and is treated as a gauge call.
                GaugeManager.d(owner as GaugeManager, sessionId, processState)
            }
        }
    }
}
