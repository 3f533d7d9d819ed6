/*
 * Gson-mapped confirmed checkout reply whose token field fulfils the CheckoutResponse contract,
 * alongside its id and reference number.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class ConfirmedResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("referenceNo") val referenceNo: String,
    @SerializedName("token") override val token: String
) : CheckoutResponse
