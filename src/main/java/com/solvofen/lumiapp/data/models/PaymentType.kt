/*
 * Payment choices, where JSON "CHECKOUT" maps to PAY_CHECKOUT, the value Order.isPaid checks.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

enum class PaymentType {
    @SerializedName("CHECKOUT") PAY_CHECKOUT,
    @SerializedName("PAY_AT_BRANCH") PAY_AT_BRANCH
}
