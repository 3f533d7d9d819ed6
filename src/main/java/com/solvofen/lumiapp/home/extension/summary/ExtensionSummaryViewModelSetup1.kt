/*
 * Feeds the summary use case's results for the order and extension breakdown into an
 * ExtensionSummaryCollector bound to this view model.
 */
package com.solvofen.lumiapp.home.extension.summary

import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse

/**
 * Suspends for as long as the flow is collected, so callers launch it in a coroutine, as setup
 * does in viewModelScope.
 */
internal suspend fun ExtensionSummaryViewModel.collectSummary(
    extensionPriceBreakdown: ExtensionBreakdownResponse,
    rewardDetails: RewardDetails?
) {
    getExtensionSummary(
        args.order,
        extensionPriceBreakdown,
        rewardDetails
    ).collect(
        collector = ExtensionSummaryCollector(
            this@collectSummary, extensionPriceBreakdown
        )
    )
}
