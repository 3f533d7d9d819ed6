/*
 * Picks the insurance result out of each screen UI state. It does no filtering, so equal results
 * arriving in a row are all passed on.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.home.details.CarDetailsScreenUi
import com.solvofen.lumiapp.home.details.InsuranceItem
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableInsurancesMapCollector(
    private val downstream: FlowCollector<UiResult<List<InsuranceItem>?>>,
) : FlowCollector<CarDetailsScreenUi> {
    override suspend fun emit(value: CarDetailsScreenUi) {
        downstream.emit(value.insurance)
    }
}
