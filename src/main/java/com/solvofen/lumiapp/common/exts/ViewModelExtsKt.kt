@file:JvmName("ViewModelExtsKt")

package com.solvofen.lumiapp.common.exts

import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.network.toUiResult

fun <T : Any> BaseViewModel<*, *>.execute(
    uiResultFlow: MutableStateFlow<UiResult<T?>>,
    requestResult: suspend () -> DataResult<T?>,
    function: ((UiResult<T?>) -> Unit)? = null
) {
    // Cleared synchronously before launching, so collectors drop any previous result and see Empty
    // until the new request reports back.
    uiResultFlow.value = UiResult.Empty
    // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
    viewModelScope.launch {
        executeRequest(requestResult, uiResultFlow, function)
    }
}

fun <T : Any> BaseViewModel<*, *>.executeListResponse(
    uiResultFlow: MutableStateFlow<UiResult<List<T?>?>>,
    requestResult: suspend () -> DataResult<List<T?>?>,
    function: ((UiResult<List<T?>?>) -> Unit)? = null
) {
    uiResultFlow.value = UiResult.Empty
    viewModelScope.launch {
        executeListRequest(requestResult, uiResultFlow, function)
    }
}

/**
 * The form the extend-booking view model calls: [state] holds the request's result; on success
 * [onSuccess] gets the data.
 */
@JvmName("executeForData")
fun <T : Any> BaseViewModel<*, *>.execute(
    state: MutableStateFlow<UiResult<T>>,
    request: suspend () -> DataResult<T>,
    onSuccess: ((T) -> Unit)? = null
) {
    state.value = UiResult.Empty
    viewModelScope.launch {
        executeRequest(request, state) { result ->
            if (result is UiResult.Success) onSuccess?.invoke(result.data)
        }
    }
}

/**
 * The form the upload view model calls: [uiResultFlow] holds the request's result, and [function]
 * gets it, success or failure (a caller of the data form above types its lambda's parameter).
 */
@JvmName("executeWithResult")
fun <T : Any> BaseViewModel<*, *>.execute(
    uiResultFlow: MutableStateFlow<UiResult<T>>,
    action: suspend () -> DataResult<T>,
    function: (UiResult<T>) -> Any?
) {
    uiResultFlow.value = UiResult.Empty
    viewModelScope.launch {
        executeRequest(action, uiResultFlow) { function(it) }
    }
}

/**
 * The form the driver info view model calls: [context] runs [task], [result] holds its result; on
 * success [onSuccess] gets the data.
 */
@JvmName("executeInContext")
fun <T : Any> execute(
    context: BaseViewModel<*, *>,
    result: MutableStateFlow<UiResult<T>>,
    task: suspend () -> DataResult<T>,
    onSuccess: ((T) -> Unit)? = null
) = context.execute(result, task, onSuccess)

/**
 * The form the register view model calls: [viewModel] runs [call], [uiState] holds its result and
 * [reducer] gets it.
 */
@JvmName("executeWithReducer")
fun <T> execute(
    viewModel: BaseViewModel<*, *>,
    uiState: MutableStateFlow<UiResult<*>>,
    call: suspend () -> DataResult<T>,
    reducer: (UiResult<T>) -> Unit
) {
    uiState.value = UiResult.Empty
    viewModel.viewModelScope.launch {
        val result = call().toUiResult()
        uiState.value = result
        reducer(result)
    }
}
