/*
 * Forwards true downstream when the received set holds any add-on flagged isUnlimitedKm, and false
 * otherwise; an empty set gives false.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.data.models.CarAddOn
import kotlinx.coroutines.flow.FlowCollector

internal class IsUnlimitedKmAddedCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        (value as HashSet<CarAddOn>).any { it.isUnlimitedKm }
    )
}
