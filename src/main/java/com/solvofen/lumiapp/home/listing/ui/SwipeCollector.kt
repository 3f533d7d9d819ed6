/*
 * Turns each emitted page index into its car from promotedCars and passes that car on.
 */
package com.solvofen.lumiapp.home.listing.ui

import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeCollector(
    val onSwipePromotedCarItem: (car: CarGroupDetailed) -> Unit,
    val promotedCars: List<CarGroupDetailed>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // With an empty list, index 0 has no car, so the emit is skipped.
        if (promotedCars.isNotEmpty())
            onSwipePromotedCarItem(promotedCars[value])
    }
}
