package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.ui.components.HeightSpacer

/**
 * Renders one booking card. Status, car, location and actions are stacked in that fixed order.
 */
class BookingListItemContent(
    private val uiState: BookingListItemUiState,
    private val callbacks: BookingListItemCallbacks
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(Dimens.padding)) {
            // The status label appears only when status is non-null. The spacer below is still
            // added, so a null status leaves the top gap in place.
            uiState.status?.let { StatusLabel(status = it, orderId = uiState.reservationNumber) }
            HeightSpacer(Dimens.spacing)
            VehicleInfo(carDetails = uiState.carDetails)
            HeightSpacer(Dimens.spacing)
            OrderStatusContent(
                locationDetails = uiState.locationDetails,
                status = uiState.status ?: OrderLocalStatus.UPCOMING,
                onClick = callbacks.onDirectionClick
            )
            val buttons = uiState.actionButtons
            // The action row and its spacer are added only when at least one button flag is set. A
            // booking with no actions ends at the order status block.
            if (buttons.showAddDocuments ||
                buttons.showExtendBooking ||
                buttons.showGetHelp ||
                buttons.showRateExperience
            ) {
                HeightSpacer(Dimens.padding)
                ActionButtons(actionButtons = buttons, callbacks = callbacks)
            }
        }
    }
}
