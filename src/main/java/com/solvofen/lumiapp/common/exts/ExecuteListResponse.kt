package com.solvofen.lumiapp.common.exts

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.list.AbstractListResponse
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
