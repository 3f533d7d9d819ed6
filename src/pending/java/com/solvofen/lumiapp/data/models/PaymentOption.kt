package com.solvofen.lumiapp.data.models

import I5.c_2

data class PaymentOption(
    @c_2("name") val name: String
) {
    /**
     * The match is case-sensitive, so "card" or "Cash" matches neither check.
     */
    fun isCard() : Boolean {
        return "CARD".equals(name, ignoreCase = false)
    }
    fun isCash() : Boolean {
        return "CASH".equals(name, ignoreCase = false)
    }
}
