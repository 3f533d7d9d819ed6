/*
 * Runs the AlFursan identifier check against the repository. It fires loading first, then calls
 * onSuccess for any Success result, or onFailure with the failure's throwable, which may be null.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success

internal class RegisterLoyaltyProgramViewModelValidateAlFursanRemotely1(
    private val loading: () -> Unit,
    private val viewModel: PaymentLoyaltyViewModel,
    private val customerIdentifier: String,
    private val onFailure: (Throwable?) -> Unit,
    private val onSuccess: () -> Unit,
) {
    suspend operator fun invoke() {
        // Called before the suspending request, so the UI shows validation in progress while it
        // waits.
        loading()

        when (val result = viewModel.loyaltyProgramRepository.validateAlFursan(customerIdentifier)) {
            is Success<*> -> {
                onSuccess()
            }

            is Failure -> {
                onFailure(result.throwable)
            }
        }
    }
}
