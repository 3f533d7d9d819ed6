/*
 * Declares the booking operations as suspend calls. Each one reports its outcome through a
 * DataResult instead of throwing, and calls that only signal success or failure carry Unit.
 */
package com.solvofen.lumiapp.data.booking

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.BookingCancelReason
import com.solvofen.lumiapp.data.models.list.ListResponse

interface BookingApi {
    suspend fun getUpcomingBookings(): DataResult<List<BookingCancelReason>>
    suspend fun setFlightCode(bookingId: String, flightCode: String): DataResult<Unit>
    /**
     * status is nullable, so an order update can be sent without any status value.
     */
    suspend fun updateBooking(orderId: String, status: String?): DataResult<Unit>
    suspend fun getRewardDetails(code: String): DataResult<RewardDetails>
    suspend fun getBookingList(): DataResult<ListResponse<Order>>
    suspend fun getBookingDetails(orderId: String): DataResult<Order>
}
