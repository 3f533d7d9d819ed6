/*
 * Sets the view model's isLoading flag to true when any remote reward config both names this
 * program's providerName as its provider, ignoring case, and is marked as a campaign, and sets it
 * to false otherwise.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

internal class RegisterLoyaltyProgramViewModelSetup1(
    private val viewModel: PaymentLoyaltyViewModel,
    private val loyaltyProgramClientConfig: LoyaltyProgramClientConfig,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value =
            viewModel.remoteConfigsManager.rewardConfigs.any {
                it.provider.equals(
                    other = loyaltyProgramClientConfig.providerName,
                    ignoreCase = true,
                ) &&
                    it.campaign
            }
    }
}
