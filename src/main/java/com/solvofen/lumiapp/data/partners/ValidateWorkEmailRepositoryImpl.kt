/*
 * Submits a partner request for a work email. It builds a VerifyWorkEmailRequest from the email,
 * corporate partner id and quote id, sends it through the domain verification endpoint on the IO
 * dispatcher, and converts the response with toDataResult. Any exception thrown while building or
 * sending the request comes back as Failure, so callers only handle the returned DataResult.
 */
package com.solvofen.lumiapp.data.partners

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.VerifyWorkEmailRequest
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Failure

class ValidateWorkEmailRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val apis: LumiApiService,
) : PartnerRequestApi {

    override suspend fun submitPartnerRequest(
        email: String,
        corporatePartnerId: String,
        quoteId: String,
    ): DataResult<Unit> {
        return withContext(dispatchers.io) {
            try {
                val body = VerifyWorkEmailRequest(
                    email,
                    corporatePartnerId,
                    quoteId,
                )

                apis.verifyWorkEmailDomain(body).toDataResult()
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }
}
