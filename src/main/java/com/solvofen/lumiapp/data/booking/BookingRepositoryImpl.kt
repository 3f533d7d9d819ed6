/*
 * Implements BookingApi by moving each call onto the IO dispatcher and delegating it to
 * BookingRemoteSource, then returning that DataResult unchanged. getUpcomingBookings is the
 * exception: it makes no remote call and returns a fixed list of cancellation reasons.
 * updateBooking maps to a cancellation on the remote source.
 */
package com.solvofen.lumiapp.data.booking

import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.data.models.BookingCancelReason
import com.solvofen.lumiapp.data.models.CancelBookingRequest
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.list.ListResponse
import kotlinx.coroutines.withContext

class BookingRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val remoteSource: BookingRemoteSource
) : BookingApi {

    override suspend fun setFlightCode(
        referenceNo: String,
        flightCode: String
    ): DataResult<Unit> = withContext(dispatchers.io) {
        remoteSource.setFlightCode(referenceNo, flightCode)
    }

    override suspend fun getBookingList(): DataResult<ListResponse<Order>> =
        withContext(dispatchers.io) {
            remoteSource.getBookingList()
        }

    /**
     * Backed by remoteSource.getBooking, which uses a different name for the same lookup.
     */
    override suspend fun getBookingDetails(referenceNo: String): DataResult<Order> =
        withContext(dispatchers.io) {
            remoteSource.getBooking(referenceNo)
        }

    override suspend fun getRewardDetails(referenceNo: String): DataResult<RewardDetails> =
        withContext(dispatchers.io) {
            remoteSource.getRewardDetails(referenceNo)
        }

    /**
     * Despite the name, always succeeds with the same seven cancel reasons, in this order, holding
     * string resource ids rather than text.
     */
    override suspend fun getUpcomingBookings(): Success<List<BookingCancelReason>> =
        withContext(dispatchers.io) {
            Success(
                listOf(
                    BookingCancelReason(R.string.profile_flight_was_cancelled),
                    BookingCancelReason(R.string.profile_flight_option),
                    BookingCancelReason(R.string.profile_any_more_seats_available),
                    BookingCancelReason(R.string.profile_found_cheaper_option),
                    BookingCancelReason(R.string.common_incorrect_passenger_details),
                    BookingCancelReason(R.string.common_customer_care_issue),
                    BookingCancelReason(R.string.profile_other)
                )
            )
        }

    /**
     * A null reason is passed into CancelBookingRequest as it is, and the call cancels the booking
     * rather than editing it.
     */
    override suspend fun updateBooking(
        referenceNo: String,
        reason: String?
    ): DataResult<Unit> = withContext(dispatchers.io) {
        remoteSource.cancelBooking(referenceNo, CancelBookingRequest(reason))
    }
}
