package com.solvofen.lumiapp.common.network

import network.Data
import app.network.Failure

/**
 * Wrapper class like Kotlin's Result that has subtypes for success result [Data] and error [Failure]
 */
sealed class DataResult<out T : Any> {

    @Throws(Throwable::class)
    fun getOrThrow(): T {
        // Exhaustive because DataResult is sealed; Failure rethrows its stored exception.
        return when (this) {
            is Data -> data
            is Failure -> throw exception
        }
    }

    /**
     * Null here unless a subtype overrides it.
     */
    open fun get(): T? = null
}
