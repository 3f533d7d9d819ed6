package com.solvofen.lumiapp.common.exts

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import kotlinx.coroutines.flow.MutableStateFlow
import app.network.toUiResult

suspend fun executeRequest(requestResult: suspend () -> DataResult<Any>,
                           uiResultFlow: MutableStateFlow<UiResult<Any>>,
                           body: ((UiResult<Any>) -> Unit)?){
    val result = requestResult().toUiResult()
    // The flow is updated before body runs, so both see the same result.
    uiResultFlow.value = result
    body?.invoke(result)
}
