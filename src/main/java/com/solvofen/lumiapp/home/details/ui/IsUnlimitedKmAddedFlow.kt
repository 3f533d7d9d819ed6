/*
 * Wraps the add-on set flow so each emitted set becomes one Boolean via
 * IsUnlimitedKmAddedCollector; upstream is collected anew on each collect call.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.data.models.CarAddOn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsUnlimitedKmAddedFlow(
    private val upstream: Flow<HashSet<CarAddOn>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsUnlimitedKmAddedCollector(collector))
    }
}
