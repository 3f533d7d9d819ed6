/*
 * Unwraps each car group result into its data or null, sending one value downstream for each
 * upstream result.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.FlowCollector

internal class CarGroupDetailedMapCollector(
    private val downstream: FlowCollector<CarGroupDetailed?>,
) : FlowCollector<UiResult<CarGroupDetailed>> {
    override suspend fun emit(value: UiResult<CarGroupDetailed>) {
        downstream.emit(value.dataOrNull())
    }
}
