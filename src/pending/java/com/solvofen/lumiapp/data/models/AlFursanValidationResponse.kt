package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Both fields are non-null Strings, each tagged with a key equal to its property name.
 */
data class AlFursanValidationResponse(

    @c_2("identifierNo")
    val identifierNo             :String ,
    @c_2("statusName")
    val statusName                :String
)
