package com.solvofen.lumiapp.data.partners

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.WorkEmailOtpToken

/** Work e-mail verification by a one-time code. */
interface WorkEmailApi {
    suspend fun generateOtp(email: String): DataResult<WorkEmailOtpToken>

    suspend fun verifyOtp(token: String, otp: String): DataResult<Unit>
}
