/*
 * Status query body that identifies one checkout by its payment type and reference number.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class CheckoutStatusRequest(
    @SerializedName("paymentType") val paymentType: PaymentType,
    @SerializedName("referenceNo") val referenceNo: String,
)
