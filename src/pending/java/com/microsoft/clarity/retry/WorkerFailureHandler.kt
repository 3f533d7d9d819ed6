/*
 * Exception callback that first stores m_2.a_2.b_2() in the shared result holder and then hands
 * the exception to the worker's a method.
 */
package com.microsoft.clarity.retry

import androidx.work.m_2
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.internal.Ref

class WorkerFailureHandler(
    private val result: Ref.ObjectRef<Any?>,
    private val worker: BaseWorker
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        result.element = m_2.a_2.b_2()
        worker.a(exception)
    }
}
