package com.solvofen.lumiapp.home.search.differentdropoff

import android.content.Context
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.branch.BranchRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DropOffViewModel(
    context: Context,
    private val args: DropOffArgs,
    private val branchRepository: BranchRepository,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * Starts at UiResult.Empty; only this class can change it, while observers get the read-only
     * view below.
     */
    private val _uiState = MutableStateFlow(value = UiResult.Empty)
    val uiState = _uiState.asStateFlow()

}
