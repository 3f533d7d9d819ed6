package com.solvofen.lumiapp.common.base

/**
 * Sealed, so a `when` over Error and Message is exhaustive.
 */
sealed class UiResult2 : ViewEffect {

    data class Error(val throwable: Throwable) : UiResult2()
    data class Message(val message: String) : UiResult2()

    /** A finished operation and what it produced (null when it produced nothing to show). */
    data class Success(val data: Any?) : UiResult2()
}
