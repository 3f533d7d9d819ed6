package com.solvofen.lumiapp.common.ui

/**
 * Common UI state model.
 *
 * @param T The success data type contained in [Success]
 */
sealed class UiResult<out T> {

    /** Loading state. */
    object Loading : UiResult<Nothing>()

    /** Successful state holding the loaded data. */
    data class Success<T>(val data: T) : UiResult<T>()

    /** Failed state holding the originating exception. */
    data class Failure(val throwable: Throwable) : UiResult<Nothing>()

    /** Empty state. */
    object Empty : UiResult<Nothing>()

    companion object {
        /** The state before any request: [Loading], under the name the view models start from. */
        val Idle: UiResult<Nothing> get() = Loading
    }

    /** Returns the data if this state is [Success], otherwise [fallback]. */
    fun dataOr(fallback: @UnsafeVariance T?): T? = if (this is Success) data else fallback

    /** Returns the data if this state is [Success], otherwise null. */
    fun dataOrNull(): T? = (this as? Success)?.data
}
