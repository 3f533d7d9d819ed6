/*
 * Declares the suspending network calls for bookings, each wrapping its outcome in a DataResult; a
 * booking is addressed by its reference number.
 */
package com.solvofen.lumiapp.data.booking

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.CancelBookingRequest
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.list.ListResponse

interface BookingRemoteSource {

    suspend fun getBookingList(): DataResult<ListResponse<Order>>
    suspend fun getBooking(referenceNo: String): DataResult<Order>
    suspend fun getRewardDetails(referenceNo: String): DataResult<RewardDetails>
    /**
     * A Unit result tells only whether the call succeeded or failed.
     */
    suspend fun setFlightCode(referenceNo: String, flightCode: String): DataResult<Unit>
    /**
     * The cancellation details travel as a CancelBookingRequest body.
     */
    suspend fun cancelBooking(
        referenceNo: String,
        model: CancelBookingRequest
    ): DataResult<Unit>

}
