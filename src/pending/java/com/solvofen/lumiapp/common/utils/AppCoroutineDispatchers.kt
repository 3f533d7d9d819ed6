package com.solvofen.lumiapp.common.utils

/**
 * Bundles three dispatchers so they can be passed or replaced as one value.
 */
data class AppCoroutineDispatchers(
    val io: aa.a_2,
    val computation: aa.b_2,
    val main: X9.g_2
)
