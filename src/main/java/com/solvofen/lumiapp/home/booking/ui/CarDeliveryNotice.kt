package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.IconLabel
import com.solvofen.lumiapp.R

/**
 * The car-delivery notice over the confirmation (the Kotlin form of the decompiled
 * `CarDeliveryNoticeContent` class): nothing until the order loads, nothing for a branch pick-up.
 */
@Composable
fun CarDeliveryNoticeContent(fragment: BookingConfirmationFragment) {
    val order by fragment.viewModel.order.collectAsState()
    if (order?.pickupBranch?.carDelivery == true) {
        IconLabel(
            stringResource(R.string.title_car_delivery_notice),
            Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
