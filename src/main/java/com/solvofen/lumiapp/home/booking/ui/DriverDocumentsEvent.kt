/*
 * Defines the closed set of events for the driver documents screen. Because the class is sealed, a
 * when over it can list every case without an else branch, and most cases carry the data the
 * receiver acts on, such as an order, a saved date, or a URL and its title.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.domain.model.SelectedDate

sealed class DriverDocumentsEvent : UiEvent {
    data class ShowValidationErrors(val validationErrors: List<DriverInfoViewModel.DriverValidationErrors>) : DriverDocumentsEvent()
    data object DriverInfoSummary : DriverDocumentsEvent()
    data object SelectCountryCode : DriverDocumentsEvent()
    data class SelectDateOfBirth(val savedDate: SelectedDate?) : DriverDocumentsEvent()
    data object NavigateBack : DriverDocumentsEvent()
    data class DriverDocumentsInfo(val isRegistrationFlow: Boolean) : DriverDocumentsEvent()
    data class NavToWebUrl(val title: String, val url: String) : DriverDocumentsEvent()
    data class NavigatePaymentSelection(
        val order: Order
    ) : DriverDocumentsEvent()

    class NavigateToBookingSummery : DriverDocumentsEvent() {
        override fun toString(): String {
            return "NavigateToBookingSummery(order=${null})"
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        /**
         * Equality checks only the type, so any two instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is NavigateToBookingSummery
        }
    }
}
