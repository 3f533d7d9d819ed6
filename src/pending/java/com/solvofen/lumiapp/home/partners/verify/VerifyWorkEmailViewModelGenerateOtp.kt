/*
 * Requests a one-time code for the current work email through the repository.
 */
package com.solvofen.lumiapp.home.partners.verify

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.WorkEmailOtpToken

private suspend fun VerifyWorkEmailViewModel.generateOtp(): DataResult<WorkEmailOtpToken> {
    return repository.sendWorkEmailOtp(workEmail.value)
}
