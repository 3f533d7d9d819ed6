package com.solvofen.lumiapp.common.network

import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

/**
 * Wrapper class like Kotlin's Result that has subtypes for success result [Data] and error [Failure]
 */
sealed class DataResult<out T> {

    @Throws(Throwable::class)
    fun getOrThrow(): T {
        // Exhaustive because DataResult is sealed; Failure rethrows its stored exception.
        return when (this) {
            is Success -> data
            is Failure -> throw throwable
        }
    }

    /**
     * Null here unless a subtype overrides it.
     */
    open fun get(): T? = null
}
