/*
 * Maps each nullable car group to whether a credit card is required.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.FlowCollector

internal class CreditCardRequiredMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<CarGroupDetailed?> {
    override suspend fun emit(value: CarGroupDetailed?) {
        // Both a null group and a null flag give false, so only an explicit true gives true.
        downstream.emit(value?.creditCardRequired == true)
    }
}
