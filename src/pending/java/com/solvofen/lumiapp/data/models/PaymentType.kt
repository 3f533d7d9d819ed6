package com.solvofen.lumiapp.data.models

import I5.c_2

enum class PaymentType {
    /**
     * The tag is "CHECKOUT", which differs from the constant name PAY_CHECKOUT.
     */
    @c_2("CHECKOUT") PAY_CHECKOUT,
    @c_2("PAY_AT_BRANCH") PAY_AT_BRANCH
}
