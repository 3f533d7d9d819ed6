package com.solvofen.lumiapp.common.preferences

import java.io.Serializable
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 passes on only the "user_key" values of the wrapped flow;
 * any other mode emits the wrapped value itself once.
 */
@OptIn(InternalCoroutinesApi::class)
class DispatchFlow constructor(
    private val flow: Any?,
    private val dispatcher: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        return when (dispatcher) {
            // Each item is cast to String, so a non-String item throws ClassCastException. Strings
            // other than "user_key" are dropped.
            0 -> (flow as Flow<Any?>).collect {
                when (it as String) {
                    "user_key" -> collector.emit(it)
                }
            }
            else -> collector.emit(flow as Serializable)
        }
    }
}
