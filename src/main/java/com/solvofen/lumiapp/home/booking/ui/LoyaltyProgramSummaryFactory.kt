/*
 * Builds the loyalty programme summary for the confirmation screen from the order result and its
 * reward details. It picks a failed, cancelled or earned title and description from per-provider
 * config and localized resources, and returns null when there is nothing to show.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.lokalise.sdk.LokaliseResources
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.ResourceFormatter
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase

internal fun loyaltyProgramSummary(
    languageUseCase: LanguageUseCase,
    result: UiResult<Order>,
    details: RewardDetails?
): LoyaltyProgramSummary? {
    // Null while the order has no data or reward details are missing, which hides the summary.
    if (details == null || result.dataOrNull() == null) return null
    val context = languageUseCase.languageManager.context
    // Failed means neither initiated nor successful. Because the when checks it first, failure
    // wins over cancellation.
    val isFailed = !details.isInitiated() && !details.isSuccess()
    // A provider name without a matching config yields no summary.
    val config = LoyaltyProgramClientConfig.fromProviderName(details.provider) ?: return null
    val resources = LokaliseResources(context)
    // In the earned case, value is truncated by toInt and used both to select the plural form and
    // as its argument, so 150.7 becomes 150.
    val (title, description) = when {
        isFailed -> ResourceFormatter.formatResourceString(
            resources,
            R.string.label_status_failed
        ) to ResourceFormatter.formatResourceString(
            resources,
            config.summaryErrorDescription
        )

        result.dataOrNull()?.isCancelled == true -> ResourceFormatter.formatResourceString(
            resources,
            R.string.header_cancelled
        ) to ResourceFormatter.formatResourceString(
            resources,
            config.summaryCancellationDescription
        )

        else -> resources.getQuantityString(
            config.cardTitle,
            details.value.toInt(),
            details.value.toInt()
        ) to ResourceFormatter.formatResourceString(resources, config.summaryDescription)
    }
    // isError is true only in the failed case.
    return LoyaltyProgramSummary(
        config = config,
        title = title,
        description = description,
        customerIdentifier = details.customerIdentifier,
        isError = isFailed
    )
}
