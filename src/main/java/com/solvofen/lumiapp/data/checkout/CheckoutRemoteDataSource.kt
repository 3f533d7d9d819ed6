/*
 * Forwards each checkout call to LumiApiService and turns its response into a DataResult through
 * toDataResult, or toUnitResult where no body is wanted. Any Exception thrown during the call is
 * caught and returned as a Failure holding it, so callers get a result instead of an exception.
 * Three of the calls pass accessToken to the service as its quoteId argument. The only state the
 * methods share is the api instance.
 */
package com.solvofen.lumiapp.data.checkout

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.common.utils.toUnitResult
import com.solvofen.lumiapp.data.models.CheckoutRequest
import com.solvofen.lumiapp.data.models.CheckoutStatusRequest
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.DataResult
import com.google.gson.JsonObject
import com.solvofen.lumiapp.data.models.CheckoutStatusResponse
import com.solvofen.lumiapp.data.models.PaymentOption

class CheckoutRemoteDataSource(
    private val apis: LumiApiService,
) : CheckoutDataSource {
    /**
     * Same shape as checkout, but sent to the extension endpoint with authorization and
     * accessToken passed by position; the raw JSON body is returned unchanged inside the result.
     */
    override suspend fun checkoutForExtension(
        authorization: Map<String, String>,
        accessToken: String,
        checkoutRequest: CheckoutRequest
    ): DataResult<JsonObject> =
        try {
            apis
                .submitExtensionPayment(authorization,
                    accessToken,
                    checkoutRequest,
                )
                .toDataResult()
        } catch (e: Exception) {
            Failure(e)
        }

    /**
     * Payment methods are looked up per quote, so the accessToken given here must be the quote id.
     */
    override suspend fun getPaymentOptions(accessToken: String): DataResult<List<PaymentOption>> =
        try {
            apis.getPaymentMethods(
                quoteId = accessToken,
            ).toDataResult()
        } catch (e: Exception) {
            Failure(e)
        }

    /**
     * The driver is posted with the header map sent as the captcha header; the response body is
     * dropped and only success or failure is kept.
     */
    override suspend fun submitDriverInformation(
        header: Map<String, String>,
        accessToken: String,
        driverInfo: User,
    ): DataResult<Unit> = try {
        apis.registerDriverAtCheckout(
            captchaHeader = header,
            quoteId = accessToken,
            driver = driverInfo,
        ).toUnitResult()
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun checkout(
        authorization: Map<String, String>,
        accessToken: String,
        checkoutRequest: CheckoutRequest,
    ): DataResult<JsonObject> = try {
        // The map named authorization is sent as the captcha header, not as an auth header.
        apis.submitCheckoutPayment(
            captchaHeader = authorization,
            quoteId = accessToken,
            checkoutRequest = checkoutRequest
        )
            .toDataResult()
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun checkoutStatus(checkoutStatusRequest: CheckoutStatusRequest): DataResult<CheckoutStatusResponse> =
        try {
            // The status call takes no token or header; the request object alone identifies the
            // payment.
            apis.getCheckoutStatus(checkoutStatusRequest)
                .toDataResult()
        } catch (e: Exception) {
            Failure(e)
        }
}
