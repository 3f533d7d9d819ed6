package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * As a data class, its toString, equals and hashCode cover both fields, password included.
 */
data class RegisterRequest(
    @c_2("password")
    val password:String,
    @c_2("requestId")
    val requestId:String
)
