/*
 * Runs one of many unrelated operations from a single Runnable, chosen by an integer code and
 * applied to target after casting it to the type that code expects. A target of the wrong type for
 * its code throws a ClassCastException at the cast. Some branches forward a single call, while
 * others lock shared state, write stored values, wrap work in trace sections or build metrics
 * before reporting them. Codes outside 0 to 21, negative ones included, fall through to the else
 * branch.
 */
package app.dispatch2

import android.os.Trace
import android.view.MotionEvent
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.CaptureSession
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.k_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.fragment.app.FragmentManager
import app.binding.DialogHijrahGregorianCalendarBinding
import callbacks.CallbackDispatcher
import app.lambdas.DeferredAction
import app.sdk.DeviceIdHandler
import app.state.SwitchController
import app.store.PendingValueStore
import app.util.checkState
import app.work.WorkController
import com.appsflyer.internal.AFd1oSDK
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.messaging.A_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.u_2
import com.google.firebase.messaging.v_2
import com.google.firebase.messaging.w_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.microsoft.clarity.comparators.T_2
import com.microsoft.clarity.f.q_2
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.inapp.model.enums.ActionType
import inapp.action.DismissAction
import java.util.ArrayList
import kotlinx.coroutines.m0_2

// Runs the action selected by [type] on [target].
class ActionRunnable(val target: Any?, val type: Int): Runnable {
    override fun run() {
        when (type) {
            0 -> (target as SurfaceRequest).c()
            1 -> (target as CarouselLayoutManager).i1()
            2 -> {
                val holder = target as PendingValueStore
                var shouldPing = false
                var ticket: String? = null

                // Testing the mark and clearing it both happen under the monitor, so two
                // concurrent runs cannot both claim the same pending value.
                synchronized(holder.pendingValue) {
                    if (holder.pendingValue.isMarked) {
                        ticket = holder.pendingValue.reference
                        // Keeps the reference but clears the mark, so a later run finds nothing
                        // pending until the value is marked again.
                        holder.pendingValue.set(ticket, false)
                        shouldPing = true
                    }
                }

                // The write happens after the lock is released, so storage I/O is not done under
                // the lock, and ticket is whatever reference was held, which may be null.
                if (shouldPing) {
                    holder.storage.write(holder.key, ticket)
                }
            }
            3 -> T_2.a(target as T_2)
            4 -> q_2.b(target as q_2)
            5 -> {
                val handler = target as DeviceIdHandler
                // Any throwable raised here is handed to the instance logger at level 1 with a
                // fixed prefix instead of propagating out of run.
                runCatching { handler::class.java }.getOrElse {
                    handler.sdkInstance.logger.log(1, it) { "FcmInAppDeviceIdHandler: " }
                }
            }

            6 -> {
                val view = target as AndroidComposeView
                // The flag is cleared first; the stored event must be non-null (the !! throws
                // otherwise) and must be a hover exit, or check throws IllegalStateException
                // before L is called.
                view.C0 = false
                val event = view.w0!!
                check(event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                view.L(event)
            }

            7 -> {
                val view = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each step gets its own trace section, and endSection sits in a finally so
                // sections stay balanced even when a step throws.
                Trace.beginSection("measureAndLayout")
                try {
                    view.d.w(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    view.n()
                } finally {
                    Trace.endSection()
                }
                // Reset only after both steps finish; if either throws, the flag stays set.
                view.J = false
            }
            8 -> {
                val manager = target as FragmentManager
                manager.o.forEach { it::class.java }
            }
            // A null target is accepted here and does nothing.
            9 -> (target as m0_2?)?.cancel(null)
            10 -> AFd1oSDK.c(target as AFd1oSDK)
            11 -> (target as com.google.android.material.textfield.d_2).t(true)
            12 -> (target as com.google.android.material.timepicker.d_2).g()
            13 -> {
                val messaging = target as FirebaseMessaging
                val ctx = messaging.c
                u_2.a(ctx)
                val retain = messaging.f()
                // The stored flag is compared only on Android Q and later, and the call is sent
                // when no value is stored or the stored one differs: stored true with current
                // false sends it, stored true with current true skips it.
                if (PlatformVersion.isAtLeastQ()) {
                    val prefs = w_2.a(ctx)
                    if (!prefs.contains("proxy_retention") || prefs.getBoolean("proxy_retention", false) != retain) {
                        messaging.d.c.setRetainProxiedNotifications(retain)
                            .addOnSuccessListener(
                                androidx.privacysandbox.ads.adservices.measurement.d_2(0),
                                v_2(ctx, retain)
                            )
                    }
                }
                // Checked apart from the version test, and f() is read again rather than reusing
                // retain.
                if (messaging.f()) {
                    messaging.d.c.proxiedNotificationData.addOnSuccessListener(messaging.g, CallbackDispatcher(messaging, 10))
                }
            }
            14 -> {
                val store = target as A_2
                // Each item is followed by store.c, so c also ends the string: items x and y with
                // c as "," give "x,y,". The commit runs while store.d is still locked, so the list
                // cannot change midway.
                synchronized(store.d) {
                    val editor = store.a.edit()
                    val builder = StringBuilder()
                    for (item in store.d) {
                        builder.append(item)
                        builder.append(store.c)
                    }
                    editor.putString(store.b, builder.toString()).commit()
                }
            }
            15 -> {
                AppStartTrace.v
                val trace = target as AppStartTrace
                val builder = TraceMetric.newBuilder()
                builder.q(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                // The root metric starts at trace.a() and runs up to trace.k.
                builder.o(trace.a().micros)
                builder.p(trace.a().getDurationMicros(trace.k))

                // Capacity 3 matches the most sub-metrics added: on-create always, on-start and
                // on-resume only when trace.j is set.
                val subTraces = ArrayList<TraceMetric>(3)
                TraceMetric.newBuilder().apply {
                    q(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                    o(trace.a().micros)
                    p(trace.a().getDurationMicros(trace.i))
                    subTraces.add(build())
                }
                // Both later sub-metrics use trace.j as an endpoint, so they are skipped without
                // it; for example, with i at 100 µs and j at 250 µs after a(), on-create lasts 100
                // µs and on-start 150 µs.
                if (trace.j != null) {
                    TraceMetric.newBuilder().apply {
                        q(Constants.TraceNames.ON_START_TRACE_NAME.toString())
                        o(trace.i.micros)
                        p(trace.i.getDurationMicros(trace.j))
                        subTraces.add(build())
                    }
                    TraceMetric.newBuilder().apply {
                        q(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
                        o(trace.j.micros)
                        p(trace.j.getDurationMicros(trace.k))
                        subTraces.add(build())
                    }
                }
                builder.h(subTraces)
                builder.i(trace.q.build())

                // The assembled metric is reported with process state FOREGROUND_BACKGROUND.
                trace.b.c(builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            16 -> (target as HtmlJavaScriptInterface).a(DismissAction(ActionType.DISMISS))
            17 -> {
                val cam = target as Camera2CameraImpl
                cam.v = false
                cam.u = false
                cam.u("OpenCameraConfigAndClose is done, state: ${cam.e}", null)

                // Branches on the enum's ordinal, so reordering the constants of cam.e's type
                // would change which branch runs.
                when (cam.e.ordinal) {
                    1, 4 -> {
                        // For ordinals 1 and 4, checkState is passed whether cam.n is empty before
                        // cam.v() runs.
                        checkState(null, cam.n.isEmpty())
                        cam.v()
                    }
                    6 -> {
                        val error = cam.l
                        // A nonzero cam.l is logged through Camera2CameraImpl.w before cam.i.b()
                        // runs; zero calls cam.K(false).
                        if (error != 0) {
                            cam.u("OpenCameraConfigAndClose in error: ${Camera2CameraImpl.w(error)}", null)
                            cam.i.b()
                        } else {
                            cam.K(false)
                        }
                    }
                    else -> cam.u("OpenCameraConfigAndClose finished while in state: ${cam.e}", null)
                }
            }
            18 -> {
                val session = target as CaptureSession
                synchronized(session.a) {
                    // An empty list skips both the call and the clear; otherwise clear sits in
                    // finally so the list is emptied even when p throws, all under the lock on
                    // session.a.
                    if (!session.b.isEmpty()) {
                        try {
                            session.p(session.b)
                        } finally {
                            session.b.clear()
                        }
                    }
                }
            }
            19 -> {
                val work = target as WorkController
                // The work is not run inline: it is wrapped as deferred code 21 and handed to the
                // controller's executor.
                val action = DeferredAction(work, 21)
                work.executor.execute(action)
            }
            20 -> {
                val disp = target as SwitchController
                // Both views receive the same enabled value, primary first.
                disp.views.primary.update(disp.enabled)
                disp.views.secondary.update(disp.enabled)
            }
            21 -> (target as k_2).o()
            else -> (target as DialogHijrahGregorianCalendarBinding).update()
        }
    }
}
