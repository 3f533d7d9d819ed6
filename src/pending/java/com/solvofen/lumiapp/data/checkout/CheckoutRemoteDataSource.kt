package com.solvofen.lumiapp.data.checkout

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.common.utils.toUnitResult
import com.solvofen.lumiapp.data.models.CheckoutRequest
import com.solvofen.lumiapp.data.models.CheckoutStatusRequest
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.common.network.Failure

/**
 * Each method wraps its API call in try/catch, so network and parsing exceptions reach the caller
 * as Failure and never as a throw.
 */
internal class CheckoutRemoteDataSource(
    private val apis: LumiApiService,
) : CheckoutDataSource {
    /**
     * Same shape as checkout, but it posts through submitExtensionPayment. Callers pick this one
     * for extension payments.
     */
    override suspend fun checkoutForExtension(
        authorization: Map<String, String>,
        accessToken: String,
        checkoutRequest: CheckoutRequest
    ): DataResult<PaymentResponse> =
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

    override suspend fun getPaymentOptions(accessToken: String): DataResult<List<Payment>> =
        try {
            apis.getPaymentMethods(
                accessToken = accessToken,
            ).toDataResult()
        } catch (e: Exception) {
            Failure(e)
        }

    /**
     * Returns UnitResult, so the caller learns only whether the driver registration succeeded.
     */
    override suspend fun submitDriverInformation(
        header: Map<String, String>,
        accessToken: String,
        driverInfo: User,
    ): UnitResult = try {
        apis.registerDriverAtCheckout(
            headers = header,
            accessToken = accessToken,
            driverInfo = driverInfo,
        ).toUnitResult()
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun checkout(
        authorization: Map<String, String>,
        accessToken: String,
        checkoutRequest: CheckoutRequest,
    ): DataResult<PaymentResponse> = try {
        apis.submitCheckoutPayment(
            headers = authorization,
            accessToken = accessToken,
            checkoutParams = checkoutRequest
        )
            .toDataResult()
    } catch (e: Exception) {
        Failure(e)
    }

    /**
     * Only the request object is sent. No headers or token go with it, unlike the other methods.
     */
    override suspend fun checkoutStatus(checkoutStatusRequest: CheckoutStatusRequest): DataResult<PaymentIdPaymentAssignedItem> =
        try {
            apis.getCheckoutStatus(checkoutStatusRequest)
                .toDataResult()
        } catch (e: Exception) {
            Failure(e)
        }
}
