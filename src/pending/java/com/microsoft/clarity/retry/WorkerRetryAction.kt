/*
 * Fills the shared result holder: m_2.a_2.a_3() once runAttemptCount plus one exceeds 3, otherwise
 * whatever worker.a() returns.
 */
package com.microsoft.clarity.retry

import androidx.work.m_2
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.internal.Ref

class WorkerRetryAction(
    private val result: Ref.ObjectRef<Any?>,
    private val worker: BaseWorker
) : Function0<Unit> {
    override fun invoke() {
        // For example, runAttemptCount 2 gives 3 and calls worker.a(), while 3 gives 4 and stops.
        result.element = if (worker.runAttemptCount + 1 > 3) {
            m_2.a_2.a_3()
        } else {
            worker.a()
        }
    }
}
