package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Each c_2 tag repeats its constant's name exactly.
 */
enum class OrderStatus {
    @c_2("CREATED") CREATED,
    @c_2("UPCOMING") UPCOMING,
    @c_2("ONGOING") ONGOING,
    @c_2("COMPLETED") COMPLETED,
    @c_2("NO_SHOW") NO_SHOW,
    @c_2("CANCELLED") CANCELLED
}
