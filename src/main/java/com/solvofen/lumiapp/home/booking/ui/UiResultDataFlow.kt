package com.solvofen.lumiapp.home.booking.ui

import app.network.toUiResult
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in this scope and hands each state of its result to [doOnEach]: Empty first (in flight),
 * then the request's Success or Failure.
 */
internal fun <T> CoroutineScope.launchUiResultDataFlow(
    block: suspend () -> DataResult<T>,
    doOnEach: suspend (UiResult<T>) -> Unit,
): Job = launch {
    doOnEach(UiResult.Empty)
    doOnEach(block().toUiResult())
}
