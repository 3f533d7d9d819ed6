/*
 * Holds the state of the booking cancellation screen: the order being cancelled, the chosen
 * reason, free text for an "other" reason, the list of reasons and the result of the cancel
 * request. The screen sets orderState and selects a reason before it calls cancelBooking, which
 * reads those flows to build the request. Results reach the UI through the read-only StateFlows.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.models.BookingCancelReason
import com.solvofen.lumiapp.data.models.Order
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

class BookingCancellationReasonViewModel(
    context: Context,
    private val bookingRepository: BookingApi,
    private val analytics: AnalyticsFlows

) : BaseViewModel<BookingEvent, CancellationState>(context) {
    /**
     * cancelBooking takes the reference number and the analytics data from this order.
     */
    val orderState = MutableStateFlow<Order?>(null)
    private val selectedReasonState = MutableStateFlow<BookingCancelReason?>(null)
    val selectedReason: StateFlow<BookingCancelReason?> = selectedReasonState
    /**
     * This text is read only when the selected reason has isOther set, and is ignored otherwise.
     */
    val otherReasonState = MutableStateFlow<String?>(null)
    private val cancelReasonsState = MutableStateFlow<UiResult<List<BookingCancelReason>>>(UiResult.Idle)
    val cancelReasons: StateFlow<UiResult<List<BookingCancelReason>>> = cancelReasonsState
    private val cancelResultState = MutableStateFlow<UiResult<Unit>>(UiResult.Idle)
    val cancelResult: StateFlow<UiResult<Unit>> = cancelResultState

    var source: BookingConfirmationSource = BookingConfirmationSource.Booking

    fun selectCancelReason(reason:BookingCancelReason){
        selectedReasonState.value = reason
    }
    fun addOtherReason(message:String){
        otherReasonState.value = message

    }

    /**
     * The result lands in cancelReasonsState, which starts at UiResult.Idle.
     */
    fun loadCancelReasons(orderId: Long) {
        execute(
            cancelReasonsState,
            request = {
                bookingRepository.getUpcomingBookings()
            }
        )
    }

    fun cancelBooking(){
        val order = orderState.value
        val referenceNo = order?.referenceNo
        // The reason is null when none was chosen. For an "other" reason it is the user's text,
        // and for a predefined reason it is that string resource resolved in English.
        val cancellationReason = selectedReasonState.value?.let {reason ->

            if (reason.isOther) {
                otherReasonState.value
            } else {
                // Predefined reasons are always sent in English, whatever the app language
                val configuration = Configuration(getApplication<Application>().resources.configuration)
                configuration.setLocale(Locale.ENGLISH)
                // createConfigurationContext gives resources that use the English locale, and
                // reason.reason is used as a string resource id.
                getApplication<Application>().createConfigurationContext(configuration).getString(reason.reason)
            }
        }
        // The update goes through execute into cancelResultState, and the trailing block sends
        // analytics with the same reason text that goes to the server.
        execute(
            cancelResultState,
            request = {
                bookingRepository.updateBooking(referenceNo!!, cancellationReason)
            },
            {
                cancelBookingAnalytics(
                    bookingRepository,
                    analytics,
                    order,
                    cancellationReason
                )
                // Cancelled: the screen goes on to the cancellation confirmation.
                sendAction(BookingEvent.DismissEvent.INSTANCE)
            }
        )
    }
}
