/*
 * User actions raised from the booking screens and delivered as UiEvent values. Because the class
 * is sealed, every subtype is listed here, so a when over BookingAction can be exhaustive. Most
 * actions carry the Order they act on. The document actions add a DocumentType, and
 * MagnifyDocument carries only a url and type.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails

sealed class BookingAction : UiEvent {
    /**
     * loyaltyProgramSummary may be null, so handlers of this action must cope with its absence.
     */
    data class NavToSummary(
        val order: Order,
        val isBookingExtended: Boolean,
        val loyaltyProgramSummary: LoyaltyProgramSummary?,
        ): BookingAction()

    data class OpenExtendBooking(
        val order: Order,
        val rewardDetails: RewardDetails?,
    ): BookingAction()

    data class ModifyBooking(
        val order: Order,
    ): BookingAction()

    data class CancelBooking(
        val order: Order,
    ): BookingAction()

    data class EmailUs(
        val order: Order,
    ): BookingAction()

    data class RetakeDocument(
        val order: Order,
        val type: DocumentType,
    ): BookingAction()

    data class UploadDocument(
        val order: Order,
        val type: DocumentType
    ): BookingAction()

    data class ChooseImage(
        val order: Order,
        val type: DocumentType,
        val imageSource: ImageSource,
        ): BookingAction()

    data class MagnifyDocument(
        val url: String,
        val type: DocumentType,
    ): BookingAction()
}
