/*
 * Packs eight unrelated deferred jobs into one Runnable. run switches on kind and casts owner,
 * first and second to the types that branch expects. Kind 0 re-wraps a runnable so its outcome
 * reaches a delegating future, then posts it to a wrapped executor. Kind 1 records a non-fatal
 * crash event, kind 2 finishes a work item and notifies listeners, and kind 5 processes a user
 * attribute. The other kinds forward to work, messaging, gauge and metric helpers. No state is
 * shared between instances; each keeps only its four constructor values.
 */
package app.misc

import K4.CrashReportingCore

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.impl.B_2
import androidx.work.impl.F_2
import androidx.work.impl.WorkDatabase

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.PerfMetric

import java.util.concurrent.ExecutionException

/**
 * Runs one of several deferred tasks; [kind] selects the task and
 * [owner], [first] and [second] carry its captured values.
 */
class ActionRunnable(
    @JvmField val owner: Any?, @JvmField val kind: Int,
    @JvmField val first: Any?, @JvmField val second: Any?
) : Runnable {
    /**
     * Casts are checked only when run executes, so values that do not fit their kind throw
     * ClassCastException here rather than at construction; any kind other than 0 to 6 falls to the
     * metric branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = owner as ExecutorWrapper
                val callbackHolder = second as DelegatingFuture.CallbackHolder
                val runnable = first as Runnable
                // StepRunnable kind 0 runs the runnable, then calls o(null) on the holder's outer
                // future, or calls p with any Exception the runnable throws, so the outcome
                // travels through that future.
                val task = StepRunnable(
                    0, runnable, callbackHolder
                )
                // This branch only schedules; it returns before the wrapped task has run on the
                // executor.
                wrapper.executor.execute(task)
            }

            1 -> {
                val controller = (owner as CrashReportingCore).controller
                // Thread and time are read when this runnable executes, so they describe the
                // thread and moment of this task.
                val currentThread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val exceptionHandler = controller.n
                // The event is skipped while the handler reports it is already handling an
                // exception; with no handler at all it goes ahead.
                if (exceptionHandler == null || !exceptionHandler.handlingException.get()) {
                    // Milliseconds are floored to whole seconds, e.g. 12345 ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.e()
                    // Without an open session there is nowhere to attach the event, so it is
                    // logged as a warning and dropped.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val metadata = M4.EventMetadata(sessionId, timestampSeconds, second as Map<String, String>)
                        val persister = controller.m
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Priority 2 is Log.VERBOSE: the message above is always built but written
                        // only when verbose logging is on for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // first must be the Throwable being recorded; it is paired with the thread
                        // captured above.
                        persister.persistEvent(
                            first as Throwable,
                            currentThread,
                            "error",
                            metadata,
                            false
                        )
                    }
                }
            }

            2 -> {
                val processor = owner as androidx.work.impl.k_2
                val future = first as CallbackToFutureAdapter.c_2
                val workerWrapper = second as F_2
                // reschedule starts as true, so if get is interrupted or fails with
                // ExecutionException, every listener is told true.
                var reschedule = true
                try {
                    // get blocks this thread until the future completes.
                    reschedule = future.b.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }
                // The identity check, the call to processor.b, the log and all listener calls
                // happen under the processor's lock, so they do not interleave with other code
                // holding that lock.
                synchronized(processor.k) {
                    val id = app.data.WorkSpecIds.generationalIdOf(workerWrapper.a)
                    val workSpecId = id.workSpecId
                    // Identity (===), not equality: processor.b is called only when the wrapper
                    // stored for this id is this exact object.
                    if (processor.d(workSpecId) === workerWrapper) {
                        processor.b(workSpecId)
                    }
                    androidx.work.n_2.d().a(
                        androidx.work.impl.k_2.l,
                        androidx.work.impl.k_2::class.java.simpleName + " " + workSpecId +
                            " executed; reschedule = " + reschedule
                    )
                    // Each listener receives the generational id and the same reschedule flag.
                    for (listener in processor.j) {
                        listener.e(id, reschedule)
                    }
                }
            }

            3 -> {
                val workDatabase = owner as WorkDatabase
                // The helper is called once per id returned for the string in first; an empty
                // result makes this branch do nothing.
                for (id in workDatabase.v().q(first as String)) {
                    androidx.work.impl.utils.b_2.a(second as B_2, id)
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val completionSource = second as TaskCompletionSource<Void>
                com.google.firebase.messaging.h_2.a(
                    owner as com.google.firebase.messaging.h_2,
                    first as Intent,
                    completionSource
                )
            }

            5 -> {
                val attributeHandler = (owner as app.core.CoreController).attributeHandler.value
                val sdkInstance = attributeHandler.sdkInstance
                val context = first as Context
                val attribute = second as D6.Attribute
                // All steps share one try, so any Throwable, including from storage, is logged
                // instead of escaping run.
                try {
                    C6.Logger2.log(
                        sdkInstance.logger,
                        4,
                        null,
                        q6.a_2(attribute, 1),
                        q6.b_2(attributeHandler, 3),
                        2
                    )
                    // With data tracking disabled for this context and instance, the attribute is
                    // not processed; only a log entry is written.
                    if (!app.core.CoreUtils.isDataTrackingEnabled(context, sdkInstance)) {
                        C6.Logger2.log(
                            sdkInstance.logger,
                            2,
                            null,
                            null,
                            q6.d_2(attributeHandler, 2),
                            6
                        )
                    } else {
                        val value = attribute.value
                        // Unsupported values stop here, before any conversion or storage.
                        if (!core.user.UserAttributeHandler.isSupportedValue(value)) {
                            C6.Logger2.log(
                                sdkInstance.logger,
                                2,
                                null,
                                null,
                                q6.e_2(attributeHandler, 3),
                                6
                            )
                        } else {
                            val name = attribute.name
                            // The unique id is the value's string form, e.g. a value of 42 becomes
                            // "42"; that string is compared with the stored one.
                            val uniqueId = value.toString()
                            val currentTimeMillis = System.currentTimeMillis()
                            val dataType = app.core.CoreUtils.attributeTypeOf(value).toString()
                            // The record is built before the stored id is checked, but is stored
                            // only in the final branch.
                            val record = I6.AttributeRecord(currentTimeMillis, name, uniqueId, dataType)
                            val repository = app.sdk.InstanceProvider.getRepository(context, sdkInstance)
                            val storedUniqueId = repository.storage.readUniqueId()
                            // Four outcomes: with no stored id the attribute goes through normal
                            // tracking; an equal stored id is only logged; an id that fails the
                            // configured patterns is logged with the record; otherwise the change
                            // handler runs and then the record is stored.
                            if (storedUniqueId == null) {
                                attributeHandler.trackUserAttribute(context, attribute)
                            } else if (storedUniqueId == uniqueId) {
                                C6.Logger2.log(
                                    sdkInstance.logger,
                                    2,
                                    null,
                                    null,
                                    q6.g_2(attributeHandler, 1),
                                    6
                                )
                            } else if (!app.sdk.IdValidator().isValid(
                                    uniqueId,
                                    sdkInstance.config.trackingConfig.uniqueIdPatterns
                                )
                            ) {
                                C6.Logger2.log(
                                    sdkInstance.logger,
                                    2,
                                    null,
                                    null,
                                    q6.i_2(attributeHandler, record, 0),
                                    6
                                )
                            } else {
                                // The change handler gets the old and new ids before
                                // storeAttribute runs.
                                attributeHandler.userManager.handleUniqueIdChange(
                                    context,
                                    storedUniqueId,
                                    uniqueId
                                )
                                repository.storeAttribute(record)
                            }
                        }
                    }
                } catch (th: Throwable) {
                    C6.Logger2.log(
                        sdkInstance.logger,
                        1,
                        th,
                        null,
                        q6.h_2(attributeHandler, 2),
                        4
                    )
                }
            }

            6 -> {
                val sessionId = first as String
                val processState = second as ApplicationProcessState
                GaugeManager.a(owner as GaugeManager, sessionId, processState)
            }

            else -> {
                val dispatcher = owner as w5.MetricDispatcher
                // A fresh builder per run carries one gauge metric, and the process state is
                // passed with it to the dispatcher.
                val newBuilder = PerfMetric.newBuilder()
                newBuilder.c(first as GaugeMetric)
                dispatcher.dispatch(
                    newBuilder,
                    second as ApplicationProcessState
                )
            }
        }
    }
}
