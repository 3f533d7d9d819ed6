/*
 * Writes each received UiResult into the view model's carGroupResultState, so the latest emission
 * always replaces the one before it.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.FlowCollector

internal class UiResultCollector(
    private val viewModel: CarDetailsViewModel,
) : FlowCollector<UiResult<CarGroupDetailed>> {
    override suspend fun emit(value: UiResult<CarGroupDetailed>) {
        viewModel.carGroupResultState.value = value
    }
}
