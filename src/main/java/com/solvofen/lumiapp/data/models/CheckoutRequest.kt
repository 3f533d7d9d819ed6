/*
 * Checkout request body where only paymentType is required; every other field defaults to null, so
 * a caller supplies just the card, token, CVV, save or reward values it has.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class CheckoutRequest(
    @SerializedName("paymentType") val paymentType: PaymentType,
    @SerializedName("bin") val bin: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("cardId") val cardId: String? = null,
    @SerializedName("tokenizedCVV") val tokenizedCVV: String? = null,
    @SerializedName("saveForFutureUse") val saveForFutureUse: Boolean? = null,
    @SerializedName("reward") val reward: RewardRequest? = null,
)
