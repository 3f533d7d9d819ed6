package com.solvofen.lumiapp.data.models

import I5.c_2

data class RedirectResponse(
    @c_2("paymentStatus") val paymentStatus: String,
    @c_2("redirectUrl") val redirectUrl: String,
    @c_2("returnUrl") val returnUrl: String,
    @c_2("token") override val token: String
) : CheckoutResponse {
    companion object {
        /**
         * Same text as the string given for redirectUrl above. Change both together.
         */
        const val REDIRECT_URL = "redirectUrl"
    }
}
