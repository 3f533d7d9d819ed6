package com.solvofen.lumiapp.common.exts

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.list.AbstractListResponse
import com.solvofen.lumiapp.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

suspend fun executeListResponse(requestResult: suspend () -> DataResult<AbstractListResponse<Any>>,
                           uiResultFlow: MutableStateFlow<UiResult<List<Any>>>,
                           body: ((UiResult<List<Any>>) -> Unit)?){

    val result = requestResult()

    // Success carries only the inner list; any other result kind leaves the flow as it was, and
    // body gets that older value.
    when (result) {
        is Success -> uiResultFlow.value = UiResult.Success(result.data.data)
        is Failure -> uiResultFlow.value = UiResult.Failure(result.throwable)
        else -> { }
    }

    body?.invoke(uiResultFlow.value)
}

/**
 * The form the my-bookings view model calls: [flow]'s list lands in [state] as Success, a failure
 * as Failure; [mapper] then gets the state. [viewModel] is the caller, whose scope runs this.
 */
suspend fun <T> executeListResponse(
    viewModel: BaseViewModel<*, *>,
    state: MutableStateFlow<UiResult<List<T>>>,
    flow: suspend () -> DataResult<AbstractListResponse<T>>,
    mapper: ((UiResult<List<T>>) -> Unit)?,
) {
    when (val result = flow()) {
        is Success -> state.value = UiResult.Success(result.data.data)
        is Failure -> state.value = UiResult.Failure(result.throwable)
    }
    mapper?.invoke(state.value)
}
