/*
 * Wraps a payment option name, and isCard and isCash compare it case-sensitively, so "card"
 * matches neither.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class PaymentOption(
    @SerializedName("name") val name: String
) {
    fun isCard() : Boolean {
        return "CARD".equals(name, ignoreCase = false)
    }
    fun isCash() : Boolean {
        return "CASH".equals(name, ignoreCase = false)
    }
}
