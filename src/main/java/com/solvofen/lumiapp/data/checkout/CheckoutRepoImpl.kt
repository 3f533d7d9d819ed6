/*
 * Runs checkout operations on the IO dispatcher, sends them through the remote data source and
 * turns the JSON replies into redirect or confirmation responses. New-card payments first tokenize
 * the card with the payment SDK, suspending until a callback resumes the coroutine. The checkout
 * request then carries the BIN and the token. Quote checkouts and extension checkouts share the
 * same flow: send, parse, and on a successful parse store the response token on a guest user.
 * Driver updates save the driver locally only after the server accepts them, and only when the
 * stored user has no token.
 */
package com.solvofen.lumiapp.data.checkout

import android.content.Context
import com.garvatro.CheckoutApiServiceFactory
import com.garvatro.tokenization.model.Card
import com.garvatro.tokenization.model.CardTokenRequest
import com.garvatro.tokenization.model.ExpiryDate
import com.garvatro.tokenization.model.TokenDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.CheckoutRequest
import com.solvofen.lumiapp.data.models.CheckoutResponse
import com.solvofen.lumiapp.data.models.CheckoutStatusRequest
import com.solvofen.lumiapp.data.models.ConfirmedResponse
import com.solvofen.lumiapp.data.models.PaymentType
import com.solvofen.lumiapp.data.models.RedirectResponse
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.hasToken
import com.solvofen.lumiapp.data.models.isGuest
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm.CardDetails
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * Every public operation returns a DataResult instead of throwing for remote or parse failures.
 * The tokenization SDK is configured from the remote config's checkout key and environment.
 */
class CheckoutRepoImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val remoteDataSource: CheckoutRemoteDataSource,
    private val userPreferences: UserSessionPreferences,
    private val gson: Gson,
    private val remoteConfigManager: RemoteConfigsManager,
) : CheckoutApi {

    /**
     * The remote result for the quote is passed back unchanged.
     */
    override suspend fun fetchPaymentOptions(quoteId: String) = withContext(dispatchers.io) {
        remoteDataSource.getPaymentOptions(quoteId)
    }

    override suspend fun submitCheckout(
        captchaHeader: Map<String, String>,
        extensionId: String, savedCardId: String, tokenizedCvv: String,
    ): DataResult<CheckoutResponse> = withContext(dispatchers.io) {
        // An extension paid with a saved card sends the card id and the tokenized CVV, with no
        // reward.
        checkoutForExtension(
            captchaHeader, extensionId,
            CheckoutRequest(
                PaymentType.PAY_CHECKOUT,
                cardId = savedCardId,
                tokenizedCVV = tokenizedCvv,
                reward = null,
            )
        )
    }

    override suspend fun payWithCard(
        captchaHeader: Map<String, String>,
        context: Context,
        extensionId: String,
        cardDetails: CardDetails,
        saveCardForFutureUse: Boolean,
    ): DataResult<CheckoutResponse> = withContext(dispatchers.io) {
        // A failed tokenization is returned as is, so no checkout request is sent.
        when (val token = tokenizeCard(context, cardDetails)) {
            is Success -> {
                // The full card number and CVV go only to the tokenizer; the checkout request
                // itself carries the BIN and the token.
                val checkoutRequest = CheckoutRequest(
                    PaymentType.PAY_CHECKOUT,
                    bin = cardDetails.bin,
                    token = token.data.token,
                    saveForFutureUse = saveCardForFutureUse,
                    reward = null
                )
                checkoutForExtension(
                    captchaHeader, extensionId, checkoutRequest
                )
            }

            is Failure -> token
        }
    }

    override suspend fun confirmCheckout(
        captchaHeader: Map<String, String>,
        extensionId: String,
    ): DataResult<CheckoutResponse> = withContext(dispatchers.io) {
        // Paying at the branch sends only the payment type, with no card or reward data.
        checkoutForExtension(
            captchaHeader, extensionId,
            CheckoutRequest(PaymentType.PAY_AT_BRANCH)
        )
    }

    /**
     * Works like payWithCard, but it checks out the quote instead of an extension and can attach a
     * reward, which may be null.
     */
    override suspend fun payWithCardAndReward(
        captchaHeader: Map<String, String>,
        context: Context,
        quoteId: String,
        cardDetails: CardDetails,
        rewardRequest: RewardRequest?,
        saveCardForFutureUse: Boolean,
    ) = withContext(dispatchers.io) {
        when (val token = tokenizeCard(context, cardDetails)) {
            is Success -> {
                val checkoutRequest = CheckoutRequest(
                    PaymentType.PAY_CHECKOUT,
                    bin = cardDetails.bin,
                    token = token.data.token,
                    saveForFutureUse = saveCardForFutureUse,
                    reward = rewardRequest
                )
                checkout(captchaHeader, quoteId, checkoutRequest)
            }

            is Failure -> token
        }
    }

    /**
     * There is no withContext here because checkout already switches to the IO dispatcher.
     */
    override suspend fun payWithReward(
        captchaHeader: Map<String, String>,
        quoteId: String,
        rewardRequest: RewardRequest?,
    ) = checkout(
        captchaHeader, quoteId,
        CheckoutRequest(PaymentType.PAY_AT_BRANCH, reward = rewardRequest)
    )

    /**
     * Saved-card variant of payWithCardAndReward: the saved card id and tokenized CVV take the
     * place of a fresh token.
     */
    override suspend fun payWithRewardAndToken(
        captchaHeader: Map<String, String>, quoteId: String,
        rewardRequest: RewardRequest?,
        savedCardId: String,
        tokenizedCvv: String,
    ) = withContext(dispatchers.io) {
        val checkoutRequest = CheckoutRequest(
            PaymentType.PAY_CHECKOUT,
            cardId = savedCardId,
            tokenizedCVV = tokenizedCvv,
            reward = rewardRequest
        )
        checkout(captchaHeader, quoteId, checkoutRequest)
    }

    /**
     * The status request always uses the PAY_CHECKOUT type, whatever method was used to pay.
     */
    override suspend fun fetchCheckoutStatus(quoteId: String) = withContext(dispatchers.io) {
        remoteDataSource.checkoutStatus(CheckoutStatusRequest(PaymentType.PAY_CHECKOUT, quoteId))
    }

    override suspend fun updateUser(
        captchaHeader: Map<String, String>,
        quoteId: String,
        driver: User,
    ) = withContext(dispatchers.io) {
        // also returns the submission result unchanged, so the local save has no effect on what
        // the caller sees.
        remoteDataSource.submitDriverInformation(captchaHeader, quoteId, driver).also {
            if (it is Success) {
                // A stored user that already has a token is left alone, so the driver data does
                // not replace it.
                if (!userPreferences.getUser().hasToken()) {
                    userPreferences.saveUser(driver)
                }
            }
        }
    }

    private suspend fun checkout(
        captchaHeader: Map<String, String>,
        quoteId: String, checkoutRequest: CheckoutRequest,
    ): DataResult<CheckoutResponse> = withContext(dispatchers.io) {
        // The Failure is rebuilt around the same throwable so that its type matches
        // DataResult<CheckoutResponse>.
        when (val response = remoteDataSource.checkout(
            captchaHeader,
            quoteId, checkoutRequest
        )) {
            is Success -> parseCheckoutResponse(response.data).also { parsed ->
                if (parsed is Success) {
                    // Saving happens only after a successful parse, so a malformed body leaves the
                    // stored user unchanged.
                    saveGuestToken(parsed.data)
                }
            }

            is Failure -> Failure(response.throwable)
        }
    }

    /**
     * Same send, parse and save flow as checkout, but the call goes to the extension endpoint for
     * extensionId.
     */
    private suspend fun checkoutForExtension(
        captchaHeader: Map<String, String>,
        extensionId: String, checkoutRequest: CheckoutRequest,
    ): DataResult<CheckoutResponse> = withContext(dispatchers.io) {
        when (val response = remoteDataSource.checkoutForExtension(
            captchaHeader, extensionId, checkoutRequest
        )) {
            is Success -> parseCheckoutResponse(response.data).also { parsed ->
                if (parsed is Success) {
                    saveGuestToken(parsed.data)
                }
            }

            is Failure -> Failure(response.throwable)
        }
    }

    /**
     * suspendCoroutine hands the continuation to the two SDK callbacks, and whichever one fires
     * resumes the caller with Success or Failure. A new tokenization service is created on each
     * call.
     */
    private suspend fun tokenizeCard(
        context: Context,
        cardDetails: CardDetails,
    ) = suspendCoroutine<DataResult<TokenDetails>> { continuation ->
        val cardTokenizationService = CheckoutApiServiceFactory.create(
            remoteConfigManager.prodServiceKeys.checkoutKey,
            remoteConfigManager.prodServiceKeys.checkoutEnvironment,
            context
        )

        // The month and year strings are parsed with toInt, so a month of "07" becomes 7.
        val expiryDate = ExpiryDate(
            cardDetails.monthExpiry.toInt(),
            cardDetails.yearExpiry.toInt()
        )
        val card = Card(
            expiryDate,
            cardDetails.name,
            cardDetails.number,
            cardDetails.cvv
        )
        // Both callbacks wrap the same continuation, so each request should produce exactly one
        // result.
        val request = CardTokenRequest(
            card,
            TokenResultCallback(continuation),
            ErrorResultCallback(continuation)
        )
        cardTokenizationService.createToken(request)
    }

    // A body carrying a redirect URL is read as a redirect, any other as a confirmation
    private fun parseCheckoutResponse(jsonBody: JsonObject): DataResult<CheckoutResponse> {
        // Any exception from Gson is caught and returned as a Failure, so a bad body never throws
        // out of the checkout methods.
        return try {
            // Only the presence of the key is checked; its value does not affect which type is
            // chosen.
            val isRedirection = jsonBody.has("redirectUrl")
            val response: CheckoutResponse = if (isRedirection) {
                gson.fromJson(
                    jsonBody, RedirectResponse::class.java
                )
            } else {
                gson.fromJson(jsonBody, ConfirmedResponse::class.java)
            }
            Success(response)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    private fun saveGuestToken(checkoutResponse: CheckoutResponse) {
        userPreferences.run {
            if (getUser().isGuest()) {
                // The user is copied with only the token replaced. For example, a guest user with
                // no token takes the token from the checkout response, and the user's other fields
                // stay the same.
                saveUser(getUser()?.copy(token = checkoutResponse.token))
            }
        }
    }
}
