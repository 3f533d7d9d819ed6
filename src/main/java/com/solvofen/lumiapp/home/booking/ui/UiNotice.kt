/*
 * Defines one-off screen notices: either a text message or a Throwable error.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.base.ViewEffect

sealed class UiNotice : ViewEffect {
    data class Message(val message: String) : UiNotice()
    data class Error(val throwable: Throwable) : UiNotice()
}
