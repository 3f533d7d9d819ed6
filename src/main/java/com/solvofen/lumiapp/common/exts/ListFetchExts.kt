package com.solvofen.lumiapp.common.exts

import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.list.AbstractListResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The form the country screen calls: [fetch] runs in the view model's scope, its list lands in
 * [uiResultFlow] as Success (a failure as Failure), then [onResponse] gets that state.
 */
fun <T> BaseViewModel<*, *>.executeListResponse(
    uiResultFlow: MutableStateFlow<UiResult<List<T>>>,
    fetch: suspend () -> DataResult<AbstractListResponse<T>>,
    onResponse: ((UiResult<List<T>>) -> Unit)? = null
) {
    viewModelScope.launch {
        executeListResponse(this@executeListResponse, uiResultFlow, fetch, onResponse)
    }
}
