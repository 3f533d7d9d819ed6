/*
 * Bundles the io, computation and main coroutine dispatchers into one value.
 */
package com.solvofen.lumiapp.common.utils

data class AppCoroutineDispatchers(
    val io: kotlinx.coroutines.CoroutineDispatcher,
    val computation: kotlinx.coroutines.CoroutineDispatcher,
    val main: kotlinx.coroutines.CoroutineDispatcher
)
