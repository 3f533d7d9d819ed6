/*
 * Turns a tokenization success callback into a coroutine result by resuming the stored
 * continuation with Success wrapping the received TokenDetails.
 */
package com.solvofen.lumiapp.data.checkout

import com.garvatro.tokenization.model.TokenDetails
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.DataResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenResultCallback(private val continuation: Continuation<DataResult<TokenDetails>>) : Function1<TokenDetails, Unit> {
    override fun invoke(tokenDetails: TokenDetails) {
        continuation.resume(
            value = Success(data = tokenDetails)
        )
    }
}
