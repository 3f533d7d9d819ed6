/*
 * Turns an error callback into a coroutine result: calling it with a message resumes the stored
 * continuation with a Failure wrapping a CheckoutError, pairing with TokenResultCallback.
 */
package com.solvofen.lumiapp.data.checkout

import com.garvatro.tokenization.model.TokenDetails
import com.solvofen.lumiapp.common.network.CheckoutError
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.DataResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ErrorResultCallback(
    private val continuation: Continuation<DataResult<TokenDetails>>,
) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        continuation.resume(
            value = Failure(CheckoutError(desc = errorMessage))
        )
    }
}
