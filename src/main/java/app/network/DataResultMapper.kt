/*
 * Converts a DataResult into a UiResult, passing the success data or the failure throwable through
 * unchanged.
 */
package app.network

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult

fun <T> DataResult<T>.toUiResult(): UiResult<T> = when (this) {
    is Success -> UiResult.Success(data)
    is Failure -> UiResult.Failure(throwable)
}
