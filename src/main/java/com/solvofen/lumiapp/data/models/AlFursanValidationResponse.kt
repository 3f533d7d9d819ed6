/*
 * Gson maps the identifierNo and statusName JSON keys of a validation reply onto these two fields.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class AlFursanValidationResponse(

    @SerializedName("identifierNo")
    val identifierNo             :String ,
    @SerializedName("statusName")
    val statusName                :String
)
