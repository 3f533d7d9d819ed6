/*
 * Turns a callback-style CVV tokenization result into the resumption of a suspended coroutine.
 * Both outcomes resume with Result.success, so the waiting code never gets an exception. It
 * receives either Success with the token details or Failure wrapping the error message.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure
import com.garvatro.tokenization.model.CVVTokenizationResultHandler
import com.garvatro.tokenization.model.CVVTokenDetails
import com.solvofen.lumiapp.common.network.DataResult
import kotlin.Result
import kotlin.coroutines.Continuation

internal class CvvTokenCallback(private val continuation: Continuation<DataResult<CVVTokenDetails>>) :
    (CVVTokenizationResultHandler) -> Unit {
    override fun invoke(result: CVVTokenizationResultHandler) {
        // A continuation can be resumed only once, so this handler must be invoked at most once
        // for each continuation.
        when (result) {
            is CVVTokenizationResultHandler.Success ->
                continuation.resumeWith(Result.success(Success(result.tokenDetails)))

            is CVVTokenizationResultHandler.Failure ->
                continuation.resumeWith(
                    Result.success(Failure(Throwable(result.errorMessage))),
                )
        }
    }
}
