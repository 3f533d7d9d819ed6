/*
 * Turns a failed SafetyDetect task into a Failed token state for the coroutine waiting on it, then
 * logs the exception.
 */
package com.solvofen.lumiapp.config.captcha

import logging.logError
import app.network.TokenHeaderState
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.safetydetect.SafetyDetectStatusCodes
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class HuaweiFailureListener(private val continuation: CancellableContinuation<TokenHeaderState>) : OnFailureListener {
    override fun onFailure(e: Exception?) {
        // The caller receives the exception itself inside Failed, and the logging below does not
        // change what is returned.
        continuation.resume(TokenHeaderState.Failed(e!!))

        if (e is ApiException) {
            // An error with the HMS API contains some
            // additional details.
            val safetyDetectException = e as ApiException
            val status = SafetyDetectStatusCodes.getStatusCodeString(safetyDetectException.statusCode)
            val error = safetyDetectException.message
        } else {
            // A different, unknown type of error occurred.
            e.message
        }
        // Every failure is logged, whatever its type.
        logError(e)
    }
}
