/*
 * Reply to a status query; Gson maps the status string onto CheckoutStatus constant names.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class CheckoutStatusResponse(
    @SerializedName("status") val status: CheckoutStatus,
)
