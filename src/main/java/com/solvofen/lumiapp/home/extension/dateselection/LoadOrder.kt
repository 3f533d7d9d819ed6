package com.solvofen.lumiapp.home.extension.dateselection

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Order

/** The order load the rewards step goes on to ([ExtendBookingResultHandler]): the booking's details by its reference. */
class LoadOrder(
    private val viewModel: ExtendBookingViewModel,
    private val referenceNo: String,
) : suspend () -> DataResult<Order> {
    override suspend fun invoke(): DataResult<Order> = viewModel.bookingRepository.getBookingDetails(referenceNo)
}
