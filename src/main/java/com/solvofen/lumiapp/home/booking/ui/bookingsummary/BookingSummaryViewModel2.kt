/*
 * Holds one loading flag in a single MutableStateFlow that starts false and exposes it two ways,
 * read-only and writable, so a write through either view is seen by every collector of the other.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.content.Context
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BookingSummaryViewModel2(
    context: Context,
    remoteConfigsManager: RemoteConfigsManager
) : BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * Starts false. The tabs host sets it through isLoading; the binding reads it as loadingState.
     */
    private val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()
    /**
     * The getter returns the backing flow itself, so assigning isLoading.value reaches
     * loadingState collectors directly.
     */
    val isLoading: MutableStateFlow<Boolean> get() = _loadingState
}
