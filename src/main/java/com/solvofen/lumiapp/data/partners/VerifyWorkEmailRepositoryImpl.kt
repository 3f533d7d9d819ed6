/*
 * Runs a two-step work email OTP exchange on the IO dispatcher. generateOtp requests a code for an
 * email and returns a WorkEmailOtpToken, and verifyOtp sends the entered code together with a
 * token. The class holds no state, so the caller must supply the token to verifyOtp. Both methods
 * return thrown exceptions as Failure.
 */
package com.solvofen.lumiapp.data.partners

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.OtpEmailRequest
import com.solvofen.lumiapp.data.models.VerifyOtpRequest
import com.solvofen.lumiapp.data.models.WorkEmailOtpToken
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Failure

class VerifyWorkEmailRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val apis: LumiApiService,
) : WorkEmailApi {

    override suspend fun verifyOtp(
        token: String,
        otp: String,
    ): DataResult<Unit> {
        return withContext(dispatchers.io) {
            try {
                // VerifyOtpRequest takes the otp before the token, the reverse of this method's
                // parameter order.
                apis
                    .verifyWorkEmailOtp(VerifyOtpRequest(otp, token))
                    .toDataResult()
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    override suspend fun generateOtp(email: String): DataResult<WorkEmailOtpToken> {
        return withContext(dispatchers.io) {
            try {
                apis.requestWorkEmailOtp(OtpEmailRequest(email)).toDataResult()
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }
}
