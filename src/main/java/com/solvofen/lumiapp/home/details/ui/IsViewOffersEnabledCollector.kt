/*
 * Emits true downstream only when the received BottomBarPriceState is neither loading nor in
 * error; either flag set gives false.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.home.details.BottomBarPriceState
import kotlinx.coroutines.flow.FlowCollector

internal class IsViewOffersEnabledCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        (value as BottomBarPriceState).let {
            it.isLoading.not() && it.error.not()
        }
    )
}
