/*
 * Assembles the data for an extension summary by fetching payment options and loyalty rewards at
 * the same time, then combining them with formatted booking and extension periods. invoke returns
 * a flow that first emits an empty state, then either the payment-options failure or one success
 * holding the payment options state, an optional loyalty redemption and the duration info.
 * fetchSummary runs both requests in parallel, turns a failed rewards request into null, and lets
 * only a failed payment-options request fail the summary. Durations arrive in seconds and are
 * turned into hours and whole days before RentalPeriodFormatter makes them into text.
 */
package com.solvofen.lumiapp.domain.usecase.extension

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.extension.ExtensionApi
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.dropOffDate
import com.solvofen.lumiapp.data.models.pickUpDate
import com.solvofen.lumiapp.data.models.PaymentOption
import com.solvofen.lumiapp.data.models.Reward
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.data.models.extension.ExtensionLoyaltyProgramRequest
import com.solvofen.lumiapp.domain.usecase.PaymentSelectionUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure
import app.payment.PaymentOptionsState
import summary.ExtensionDurationInfo
import summary.LoyaltyPointsRedemption
import java.util.Date
import javax.inject.Inject

class GetExtensionSummaryUseCase @Inject constructor(
    private val extensionSummaryRepository: ExtensionApi,
    private val rentalPeriodUseCase: RentalPeriodFormatter,
    private val paymentOptionsMapper: PaymentSelectionUseCase
) {
    /**
     * Without oldReward the rewards request is sent with an empty provider list, and the loyalty
     * part of the result is always null.
     */
    operator fun invoke(
        order: Order,
        extensionBreakdown: ExtensionBreakdownResponse,
        oldReward: RewardDetails? = null,
    ): Flow<UiResult<Triple<PaymentOptionsState?, LoyaltyPointsRedemption?, ExtensionDurationInfo>>> =
        flow {
            // Emitted before any request starts, so collectors get a state right away and only
            // later receive the failure or the result.
            emit(UiResult.Empty)
            // The reward amount is the extension rental less its discount, sent as a string; for
            // example, 120 minus 20 gives 100.
            val rentalDifference =
                extensionBreakdown.extensionPriceBreakUp.let { it.rentalSum - it.discount }
            when (val dataResult = fetchSummary(rentalDifference.toString(), oldReward)) {
                is Failure -> emit(UiResult.Failure(dataResult.throwable))
                is Success -> {
                    val (extensionDurationHours, bookingPeriod, extensionPeriod) = with(extensionBreakdown) {

                        // totalBookingDuration is in seconds; for example, 183600 s gives 51.0
                        // hours, and the next line truncates that to 2 whole days.
                        val totalDurationHours = totalBookingDuration / 60.0 / 60.0
                        val totalDurationDays = (totalDurationHours / 24.0).toInt()

                        val bookingPeriod = rentalPeriodUseCase.invoke(
                            totalDurationHours = totalDurationHours,
                            totalDurationDays = totalDurationDays,
                            pickupDate = order.pickUpDate,
                            // Drop-off is the pick-up time plus the total booking duration in seconds
                            dropOffDate = Date(totalBookingDuration.toLong() * 1000 + order.pickUpDate.time),
                            pickUpTimezone = order.pickupBranch.timeZone,
                            dropOffTimezone = order.dropOffBranch.timeZone
                        )

                        val extensionDurationHours = extensionDuration / 60.0 / 60.0
                        // The extension period gets no dates, so the formatter returns only a
                        // day-and-hour phrase; for example, 93600 s gives 26.0 hours, truncated to
                        // 26 and divided to 1 day.
                        val extensionPeriod = rentalPeriodUseCase.invoke(
                            totalDurationHours = extensionDurationHours,
                            totalDurationDays = extensionDurationHours.toInt() / 24,
                        )

                        Triple(extensionDurationHours, bookingPeriod, extensionPeriod)
                    }

                    val extensionDurationInfo = ExtensionDurationInfo(
                        extensionDurationHours,
                        bookingPeriod = bookingPeriod,
                        extensionPeriod = extensionPeriod,
                    )

                    // rewards is null when the rewards request failed, which the redemption step
                    // below treats the same as having no reward.
                    val (paymentOptions, rewards) = dataResult.data
                    // Only card options reach the mapper, and the flag is set only when the due
                    // amount is exactly 0.0.
                    val paymentOptionsState = paymentOptionsMapper(
                        paymentOptions = paymentOptions.filter { it.isCard() },
                        transactionDetails = extensionBreakdown,
                        currency = extensionBreakdown.currency,
                        isCashFree = extensionBreakdown.dueAmount == 0.0
                    )

                    // Only the first returned reward is used, even if several providers answered.
                    val applicableReward = rewards?.firstOrNull()
                    // A redemption is built only when there is both an earlier reward and a new
                    // one; otherwise the result carries null.
                    val loyaltyPointsRedemption = if (oldReward == null || applicableReward == null) {
                        null
                    } else {
                        val oldPointsUsed = oldReward.value
                        val currentPointsUsed = applicableReward.value
                        // Earlier and current points are added as integers, so 150 and 80 give
                        // "230".
                        val totalPointsUsed = oldPointsUsed.toInt() + currentPointsUsed.toInt()
                        // An unknown provider name yields no client config, so the redemption is
                        // null here too.
                        LoyaltyProgramClientConfig.fromProviderName(oldReward.provider)?.let { clientConfig ->
                            LoyaltyPointsRedemption(
                                clientConfig = clientConfig,
                                oldPointsUsed = oldPointsUsed,
                                currentPointsUsed = currentPointsUsed,
                                totalPointsUsed = totalPointsUsed.toString(),
                                identifier = oldReward.customerIdentifier,
                                currency = applicableReward.valueType.lowercase(),
                            )
                        }
                    }

                    emit(
                        UiResult.Success(
                            Triple(paymentOptionsState, loyaltyPointsRedemption, extensionDurationInfo)
                        )
                    )
                }
            }
        }

    /**
     * Pairs the payment options with the rewards, leaving the rewards null when their request did
     * not succeed.
     */
    private suspend fun fetchSummary(
        loyaltyPointsForAmount: String,
        rewardDetails: RewardDetails? = null,
    ): DataResult<Pair<List<PaymentOption>, List<Reward>?>> {
        // coroutineScope waits for both child requests; if one of them throws, the other is
        // cancelled and the exception reaches invoke's flow.
        return coroutineScope {
            val paymentOptions = async { extensionSummaryRepository.fetchExtensionPaymentOptions() }

            val rewards = async {
                extensionSummaryRepository.fetchLoyaltyRewards(
                    request = ExtensionLoyaltyProgramRequest(
                        amount = loyaltyPointsForAmount,
                        providers = rewardDetails?.let { listOf(it.provider) } ?: emptyList()
                    )
                )
            }
            // Both results are awaited before branching, so a failed payment-options call still
            // waits for the rewards call to finish.
            val paymentOptionsResult = paymentOptions.await()
            val rewardsResult = rewards.await()
            // A payment-options Failure is returned unchanged; any non-Success rewards result
            // becomes null in the pair.
            when(paymentOptionsResult) {
                is Failure -> paymentOptionsResult
                is Success -> Success(paymentOptionsResult.data to (rewardsResult as? Success)?.data)
            }
        }
    }
}
