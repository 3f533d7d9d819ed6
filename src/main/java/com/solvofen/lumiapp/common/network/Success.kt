package com.solvofen.lumiapp.common.network


/**
 * [Success] wrapper class for [DataResult] with <data></data>.
 */
data class Success<T>(val data: T) : DataResult<T>() {
    /**
     * Returns the wrapped data unchanged.
     */
    override fun get(): T = data
}
