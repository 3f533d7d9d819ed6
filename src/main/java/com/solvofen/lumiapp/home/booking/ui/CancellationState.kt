/*
 * View effect that carries the error raised when a cancellation fails.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.base.ViewEffect

sealed class CancellationState : ViewEffect {
    data class CancellationFailed(val throwable: Throwable) : CancellationState()
}
