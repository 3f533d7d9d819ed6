/*
 * Holds the current order for the extra-km policy screen and derives two values from it. Callers
 * set orderState, and soldDays and dailyKmFreeText re-map each new value into StateFlows in
 * viewModelScope. Each derived flow is lazy, so its eager collection starts on first access.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.data.meta.MetaApi
import com.solvofen.lumiapp.data.models.Order
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ExtraKmPolicyViewModel(
    context: Context,
    val metaRepo: MetaApi
) : BaseViewModel<UiEvent, UiResult2>(context) {

    val orderState = MutableStateFlow<Order?>(null)
    val orderFlow: StateFlow<Order?> = orderState

    /**
     * A null order or null soldDays both give 0.0; for example, soldDays 3 becomes 3.0.
     */
    val soldDays: StateFlow<Double> by lazy {
        orderState.map {
            it?.let { order ->
                return@map order.soldDays?.let {
                    return@let it.toDouble()
                } ?: 0.0
            }
            return@map 0.0
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)
    }

    /**
     * Missing charge or currency is formatted as an empty string; the flow holds null only until
     * the first mapping runs.
     */
    val dailyKmFreeText: StateFlow<String?> by lazy {
        orderState.map {
            // Resources are read through the Lokalise-wrapped application context, not the raw
            // one.
            return@map LokaliseContextWrapper.wrap(getApplication<Application>()).resources.getStringWithArgs(
                R.string.label_extra_km_unlimited,
                it?.bookingPrice?.extraKmsCharge ?: "",
                it?.currency ?: ""
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }
}
