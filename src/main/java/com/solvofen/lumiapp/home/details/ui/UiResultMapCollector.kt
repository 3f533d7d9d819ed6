/*
 * Adapts a collector of UiResult values so that it accepts DataResult values. Each value is
 * converted with toUiResult and forwarded in the same call, giving one output for each input.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.FlowCollector
import app.network.toUiResult

internal class UiResultMapCollector(
    private val downstream: FlowCollector<UiResult<CarGroupDetailed>>,
) : FlowCollector<DataResult<CarGroupDetailed>> {
    override suspend fun emit(value: DataResult<CarGroupDetailed>) {
        val uiValue = value.toUiResult()

        // Suspends until the downstream collector returns, so values are delivered in the order
        // they arrive.
        downstream.emit(uiValue)
    }
}
