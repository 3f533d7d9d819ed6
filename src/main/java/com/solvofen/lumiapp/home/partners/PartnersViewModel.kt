package com.solvofen.lumiapp.home.partners

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.partners.PartnersApi
import com.solvofen.lumiapp.domain.usecase.TextSanitizer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PartnersViewModel(
    context: Context,
    internal val partnersRepository: PartnersApi,
    internal val analytics: AnalyticsFlows,
    private val textStripper: TextSanitizer,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * Starts as Loading, so observers see a loading state before any data arrives.
     */
    internal val resultState: MutableStateFlow<UiResult<List<Promo>>> = MutableStateFlow(UiResult.Loading)
    val result = resultState.asStateFlow()
    /**
     * Starts empty, so the first load runs with no search filter.
     */
    private val searchQueryState: MutableStateFlow<String> = MutableStateFlow("")
    val searchQuery = searchQueryState.asStateFlow()
    var loadJob: Job? = null
}
