package com.solvofen.lumiapp.home.partners

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.partners.PartnersApi
import com.solvofen.lumiapp.domain.usecase.TextStripper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PartnersViewModel(
    context: Context,
    private val partnersRepository: PartnersApi,
    private val analytics: AnalyticsFlows,
    private val textStripper: TextStripper,
) : BaseViewModel<Any, UiResult2>(context) {

    /**
     * Starts as Loading, so observers see a loading state before any data arrives.
     */
    private val resultState: MutableStateFlow<UiResult<List<PartnerCategory>>> = MutableStateFlow(UiResult.Loading)
    val result = resultState.asStateFlow()
    /**
     * Starts empty, so the first load runs with no search filter.
     */
    private val searchQueryState: MutableStateFlow<String> = MutableStateFlow("")
    val searchQuery = searchQueryState.asStateFlow()
    var loadJob: Job? = null
}
