/*
 * Runs a suspending request and converts its DataResult to a UiResult with toUiResult. It stores
 * that value in the given state flow and then passes the same value to the optional callback.
 */
package com.solvofen.lumiapp.common.exts

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import kotlinx.coroutines.flow.MutableStateFlow
import app.network.toUiResult

suspend fun <T> executeRequest(requestResult: suspend () -> DataResult<T>,
                           uiResultFlow: MutableStateFlow<UiResult<T>>,
                           body: ((UiResult<T>) -> Unit)?){
    val result = requestResult().toUiResult()
    uiResultFlow.value = result
    // The flow is set first, so a callback that reads uiResultFlow already sees this result.
    body?.invoke(result)
}

/** The list form of [executeRequest]: same steps for a request that returns a list. */
suspend fun <T> executeListRequest(requestResult: suspend () -> DataResult<List<T?>?>,
                                   uiResultFlow: MutableStateFlow<UiResult<List<T?>?>>,
                                   body: ((UiResult<List<T?>?>) -> Unit)?) =
    executeRequest(requestResult, uiResultFlow, body)
