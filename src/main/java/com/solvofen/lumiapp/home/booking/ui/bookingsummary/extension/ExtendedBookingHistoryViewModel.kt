/*
 * Exposes the extension history, the original booking details and the drop-off branch of one order
 * as read-only flows derived from orderState. Each derived flow is created lazily on first access
 * and then collects eagerly in viewModelScope, so it follows every later orderState update until
 * the ViewModel is cleared. Until an order is set, each flow holds its default: an empty list or
 * null.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Extension
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OriginalBookingDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ExtendedBookingHistoryViewModel(context: Context) : BaseViewModel<UiEvent, UiResult2>(context) {
    // The order whose extension history is shown
    val orderState = MutableStateFlow<Order?>(null)

    // Transform Order into a List<Extension>, defaulting to an empty list if bookingExtension is null
    val extensionHistory: StateFlow<List<Extension>> by lazy {
        // For example, an order whose bookingExtension is null maps to an empty list rather than
        // to null.
        orderState
            .map { it?.bookingExtension?.extensionList ?: emptyList() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }
    /**
     * Null both before an order is set and when the order has no original booking details.
     */
    val originalBookingDetails: StateFlow<OriginalBookingDetails?> by lazy {
        orderState
            .map { it?.originalBookingDetails }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    // Safely extract the dropOffBranch of the order
    val dropOffBranch: StateFlow<Branch?> by lazy {
        orderState
            .map { it?.dropOffBranch }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }
}
