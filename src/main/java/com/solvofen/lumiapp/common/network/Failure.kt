/*
 * A failed DataResult carrying the throwable that caused it.
 */
package com.solvofen.lumiapp.common.network


data class Failure(val throwable: Throwable) : DataResult<Nothing>()
