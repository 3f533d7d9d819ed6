package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Holds a single non-null searchId.
 */
class CarGroupPricesIdResponse(
    @c_2("searchId")
    val searchId: String,
)
