/*
 * Gson-mapped checkout response carrying a payment status, redirect and return URLs, and the token
 * required by CheckoutResponse.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class RedirectResponse(
    @SerializedName("paymentStatus") val paymentStatus: String,
    @SerializedName("redirectUrl") val redirectUrl: String,
    @SerializedName("returnUrl") val returnUrl: String,
    @SerializedName("token") override val token: String
) : CheckoutResponse {
    companion object {
        /**
         * Equals the JSON key of redirectUrl.
         */
        const val REDIRECT_URL = "redirectUrl"
    }
}
