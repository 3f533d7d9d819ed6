/*
 * Groups the booking flow's UI events under one sealed type, so a handler can match them
 * exhaustively with when. Each variant is a data class that carries only the values its change
 * needs, and its toString drops the Action suffix from the name.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.data.models.Order

sealed class BookingFlowAction : UiEvent {
    /**
     * code is nullable, so handlers must accept null as a legal value.
     */
    data class ChangeNationalityAction(val code: Int?) : BookingFlowAction() {
        override fun toString(): String = "ChangeNationality(code=" + code + ")"
    }

    data class ChangeLicenseNationalityAction(val code: Int?) : BookingFlowAction() {
        override fun toString(): String = "ChangeLicenseNationality(code=" + code + ")"
    }

    data class ChangeExpiryDateAction(val order: Order?, val expiryType: ExpiryType) : BookingFlowAction() {
        override fun toString(): String = "ChangeExpiryDate(order=" + order + ", expiryType=" + expiryType + ")"
    }

    data class DriverInfoSummaryAction(val registrationFlow: Boolean) : BookingFlowAction() {
        override fun toString(): String = "DriverInfoSummary(registrationFlow=" + registrationFlow + ")"
    }
}
