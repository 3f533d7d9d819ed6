/*
 * Emits, for each car group value, the loyalty program providers that the view model's
 * loyaltyProgramsProvider maps from the group's default ONLINE reward.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.PromotionType
import kotlinx.coroutines.flow.FlowCollector
import app.payment.LoyaltyProgramProvider

internal class LoyaltyProgramProvidersCollector<T>(
    private val downstream: FlowCollector<List<LoyaltyProgramProvider>>,
    private val model: CarDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        model.loyaltyProgramsProvider.mapRewards(

            (value as CarGroupDetailed?)?.defaultReward(PromotionType.ONLINE)
        )
    )
}
