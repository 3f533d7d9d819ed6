/*
 * Handles the result of an extension request for the view model. On success, it calls execute with
 * orderResult, a LoadOrder for orderReference and onOrderLoaded as the callback. On failure, it
 * resets loadingState to None and sends the throwable as an error effect. Any other result type is
 * ignored.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.ui.UiResult

class ExtendBookingResultHandler(
    val viewModel: ExtendBookingViewModel, val orderReference: String
) : (UiResult<*>) -> Unit {
    override fun invoke(result: UiResult<*>) {
        when (result) {
            is UiResult.Success -> viewModel.apply {
                execute(
                    viewModel,
                    viewModel.orderResult,
                    LoadOrder(viewModel, orderReference),
                    viewModel::onOrderLoaded
                )
            }

            is UiResult.Failure -> viewModel.apply {
                loadingState.value = LoadingState.None
                sendEffect(UiResult2.Error(result.throwable))
            }

            else -> Unit
        }
    }
}
