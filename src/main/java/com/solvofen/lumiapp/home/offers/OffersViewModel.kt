package com.solvofen.lumiapp.home.offers

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.fleet.FleetRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
import kotlinx.coroutines.launch

class OffersViewModel(
    context: Context,
    @JvmField val fleetRepo: FleetRepository,
    @JvmField val analytics: AnalyticsFlows,
    @JvmField val remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel<UiEvent, UiResult2>(context) {
    /**
     * Starts as Loading until a result is written. uiState is this same flow typed as read-only,
     * so its collectors see every write here.
     */
    @JvmField
    val mutableUiState = MutableStateFlow<UiResult<*>>(UiResult.Loading)

    @JvmField
    val uiState: StateFlow<UiResult<*>> = mutableUiState

    /** The promotions list the offers tab shows (the same promotions the details screen fetches). */
    @JvmField
    val offersResult: StateFlow<UiResult<*>> = mutableUiState

    val config: RemoteConfigsManager get() = remoteConfigsManager

    /** Loads the promotions open to every booking (no quote yet). */
    fun setup() {
        mutableUiState.value = UiResult.Empty
        viewModelScope.launch {
            mutableUiState.value = when (val result = fleetRepo.loadPromotions(null)) {
                is Success -> UiResult.Success(result.data)
                is Failure -> UiResult.Failure(result.throwable)
            }
        }
    }

    /** The partners card was tapped: the fragment opens the partners flow. */
    fun onClickViewPartners() {
        sendAction(OffersAction.Partners)
    }
}
