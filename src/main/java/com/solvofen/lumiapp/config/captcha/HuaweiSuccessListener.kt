/*
 * Turns a successful SafetyDetect user-detect task into a token state for the waiting coroutine. A
 * non-empty token becomes a Success with one header, and an empty one becomes Failed.
 */
package com.solvofen.lumiapp.config.captcha

import app.network.TokenHeaderState
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class HuaweiSuccessListener<TResult>(
    private val continuation: CancellableContinuation<TokenHeaderState>,
    private val provider: HuaweiSafetyDetector
) : OnSuccessListener<TResult> {

    override fun onSuccess(userDetectResponse: TResult) {
        // The result type is generic, but the value is cast to UserDetectResponse, so a listener
        // attached to another task type would throw ClassCastException here.
        val responseToken = (userDetectResponse as UserDetectResponse).responseToken
        continuation.resume(
            if (responseToken!!.isNotEmpty()) {
                val tokenHeaders = provider.createTokenHeaders(
                    "x-safetydetect-token",
                    responseToken
                )
                TokenHeaderState.Success(tokenHeaders)
            } else {
                val exception = Throwable("SafetyDetect returned an empty token!")
                TokenHeaderState.Failed(exception)
            }
        )
    }
}
