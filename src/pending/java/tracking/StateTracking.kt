package tracking

import app.misc.StepRunnable
import app.runtime.TaskRunnable
import com.solvofen.lumiapp.common.logger.State
import sdk.SdkProvider

object StateTracking {

    fun reportState(state: State) {
        val sdk = SdkProvider.get()
        // The state name is read on the caller's thread; only the update itself is queued.
        val stateName = state.getStateName()
        val analytics = sdk.analytics

        // The update runs on the analytics worker queue
        analytics.workers.queue.submit(StepRunnable(5, analytics, stateName))

    }


    /**
     * Goes through the same analytics worker queue as reportState.
     */
    fun identifyUser(userId: String) {
        val analytics = SdkProvider.get().analytics

        analytics.workers.queue.submit(TaskRunnable(2, analytics, userId))
    }
}
