package app.jobqueue

import app.logging.Logger
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Runs an SDK instance's jobs one after another on its own thread, named [threadName].
 */
class TaskHandler(private val logger: Logger, threadName: String) {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, threadName).apply { isDaemon = true }
    }
    private val activeTags = Collections.synchronizedSet(HashSet<String>())

    /** Queues [job]; false when a synchronous job with its tag is already queued or running. */
    fun execute(job: Job): Boolean {
        if (job.isSynchronous && !activeTags.add(job.tag)) {
            logger.log(4, message = TaskHandlerJobMessage(this, job, 1))
            return false
        }
        logger.log(5, message = TaskHandlerJobMessage(this, job, 0))
        executor.submit {
            try {
                job.runnable.run()
            } catch (t: Throwable) {
                logger.log(1, t) { "TaskHandler execute(): ${job.tag} failed" }
            } finally {
                if (job.isSynchronous) activeTags.remove(job.tag)
            }
        }
        return true
    }

    fun submit(job: Job): Boolean = execute(job)

    /** The same, as the SDK coordinator calls it. */
    fun dispatch(job: Job): Boolean = execute(job)

    fun submit(runnable: Runnable): Future<*> = executor.submit {
        try {
            runnable.run()
        } catch (t: Throwable) {
            logger.log(1, t, TaskHandlerRunnableMessage(this, 1))
        }
    }

    /** The same, in the form the remote log's buffer calls. */
    fun execute(runnable: Runnable) {
        submit(runnable)
    }

    /** Runs [runnable] on the queue, outside any job tag. */
    fun executeRunnable(runnable: Runnable) {
        submit(runnable)
    }
}
