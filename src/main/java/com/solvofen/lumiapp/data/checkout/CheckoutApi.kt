/*
 * Every call suspends and returns its answer inside a DataResult. All calls except
 * fetchCheckoutStatus and fetchPaymentOptions take the header map. Those two take only the order
 * id.
 */
package com.solvofen.lumiapp.data.checkout

import android.content.Context
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.CheckoutResponse
import com.solvofen.lumiapp.data.models.CheckoutStatusResponse
import com.solvofen.lumiapp.data.models.PaymentOption
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm

/**
 * Checkout: driver registration, payment options, payment by card, saved card, reward or at the
 * branch, and the payment status. Each header map carries the captcha values.
 */
interface CheckoutApi {
    suspend fun confirmCheckout(headers: Map<String, String>, orderId: String): DataResult<CheckoutResponse>

    /**
     * Unlike confirmCheckout, this call also sends a body string and a token.
     */
    suspend fun submitCheckout(headers: Map<String, String>, orderId: String, body: String, token: String): DataResult<CheckoutResponse>

    suspend fun fetchCheckoutStatus(orderId: String): DataResult<CheckoutStatusResponse>

    /**
     * The card fields come as the payment form's CardDetails; saveNewCard is passed along with
     * them.
     */
    suspend fun payWithCard(headers: Map<String, String>, context: Context, orderId: String, details: CardDetailsForm.CardDetails, saveNewCard: Boolean): DataResult<CheckoutResponse>

    /**
     * reward is nullable, so a call may carry no reward request.
     */
    suspend fun payWithReward(headers: Map<String, String>, orderId: String, reward: RewardRequest?): DataResult<CheckoutResponse>

    /**
     * Like payWithReward, with a method name and token added.
     */
    suspend fun payWithRewardAndToken(headers: Map<String, String>, orderId: String, reward: RewardRequest?, method: String, token: String): DataResult<CheckoutResponse>

    /**
     * Combines payWithCard's card fields and saveNewCard with payWithReward's nullable reward.
     */
    suspend fun payWithCardAndReward(headers: Map<String, String>, context: Context, orderId: String, details: CardDetailsForm.CardDetails, reward: RewardRequest?, saveNewCard: Boolean): DataResult<CheckoutResponse>

    suspend fun fetchPaymentOptions(orderId: String): DataResult<List<PaymentOption>>

    /**
     * DataResult<Unit> carries only success or failure, no body.
     */
    suspend fun updateUser(headers: Map<String, String>, orderId: String, response: User): DataResult<Unit>
}
