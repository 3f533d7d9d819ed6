/*
 * Collects remote log entries in memory and hands them off in batches for syncing. Entries build
 * up in logs, and flush moves them as one batch onto queue. Unless a drain is already flagged as
 * running, flush then schedules a TaskRunner of kind 0, which syncs queued batches through the
 * repository.
 */
package app.logging

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import app.config.SdkInstance
import app.logging.model.RemoteLog
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class LogBuffer(
    val context: Context,
    val sdkInstance: SdkInstance
) {

    /**
     * Log messages that need to be flushed
     */
    val logs: MutableList<RemoteLog> = Collections.synchronizedList(
        ArrayList<RemoteLog>()
    )

    /**
     * Lock
     */
    val lock = Any()

    /**
     * Number of pending logs
     */
    var pendingCount: Int = 0

    /**
     * Executor service
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Batches of logs waiting to be synced
     */
    val queue = LinkedBlockingQueue<List<RemoteLog>>()

    /**
     * Flushing state
     */
    val flushing = AtomicBoolean(false)

    /**
     * LogEntryTask calls this under lock once pendingCount reaches 30.
     */
    @Throws(InterruptedException::class)
    fun flush() {
        val boolean: Boolean
        // The copy is taken before clearing, so the batch survives logs.clear().
        val list = ArrayList(logs)
        pendingCount = 0
        logs.clear()

        queue.put(list)

        boolean = flushing.get()

        // If a drain is already running, its loop picks up this batch, since it keeps going until
        // queue is empty.
        if (!boolean) {
            try {
                val runnable = TaskRunner(this, 0)
                sdkInstance.taskHandler.execute(runnable)
            } catch (th: Throwable) {

            }
        }
    }
}
