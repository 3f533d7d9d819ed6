/*
 * Holds the request state for a branch's drop-off info, with the pickup and drop-off branch ids
 * available through args. The state starts as UiResult.Empty; observers collect the read-only
 * uiState while writers update the same flow through mutableUiState.
 */
package com.solvofen.lumiapp.home.search.differentdropoff

import android.content.Context
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.models.BranchDropOff
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DropOffViewModel(
    context: Context,
    val args: DropOffArgs,
    val branchRepository: BranchRepository,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    private val _uiState = MutableStateFlow<UiResult<BranchDropOff>>(value = UiResult.Empty)
    /**
     * asStateFlow gives a read-only view of the same flow, so updates made through _uiState reach
     * collectors of uiState.
     */
    val uiState = _uiState.asStateFlow()

    /** The drop-off info's request result, which the sheet's fragment fills. */
    val mutableUiState get() = _uiState

}
