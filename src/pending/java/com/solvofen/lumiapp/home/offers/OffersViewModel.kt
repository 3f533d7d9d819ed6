package com.solvofen.lumiapp.home.offers

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiState
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.fleet.FleetRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OffersViewModel(
    context: Context,
    @JvmField val fleetRepo: FleetRepository,
    @JvmField val analytics: AnalyticsFlows,
    @JvmField val remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel<UiEvent, UiState>(context) {
    /**
     * Starts as Loading until a result is written. uiState is this same flow typed as read-only,
     * so its collectors see every write here.
     */
    @JvmField
    val mutableUiState = MutableStateFlow<UiState>(UiResult.Loading)

    @JvmField
    val uiState: StateFlow<UiState> = mutableUiState
}
