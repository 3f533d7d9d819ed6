/*
 * Holds a nullable string state flow, starting at null, and a pending nationality code. state
 * exposes the same flow object as _state, so callers can both collect it and set it.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2 as UiResult
import kotlinx.coroutines.flow.MutableStateFlow

class DriverDocumentsViewModel(
    context: Context,
) : BaseViewModel<UiEvent, UiResult>(context) {

    private val _state = MutableStateFlow<String?>(null)
    val state: MutableStateFlow<String?> = _state

    var pendingNationalityCode: String? = null
}
