/*
 * Loads bookings from BookingApi and pairs each order with a flag that is set when its id, as a
 * string, is among the stored savedSearches. Only the preferences check in markFeedbackSubmitted
 * is moved to the io dispatcher. A failure is passed on with the same throwable.
 */
package com.solvofen.lumiapp.domain.repository.booking

import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure
import app.payment.OrderRatingPair
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.models.list.ListResponse
import kotlinx.coroutines.withContext

class BookingRatingRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val generalPreferences: AppPreferences,
    private val bookingRepository: BookingApi
) : BookingRatingRepository {

    override suspend fun markFeedbackSubmitted(orderId: Long): Boolean = withContext(dispatchers.io) {
        generalPreferences.hasSavedSearch(orderId.toString())
    }

    override suspend fun getBookingRatingPairs(): DataResult<ListResponse<OrderRatingPair>> =
        when (val result = bookingRepository.getBookingList()) {
            is Success -> {
                // Builds the set once, so each order is looked up by hash rather than by scanning
                // the list.
                val submitted = generalPreferences.savedSearches.toHashSet()
                // Orders without an id are left out.
                val pairs = result.data.data.mapNotNull { order ->
                    val id = order.id ?: return@mapNotNull null
                    OrderRatingPair(order, submitted.contains(id.toString()))
                }
                // The total is the number of kept pairs. For example, 5 orders where 1 has a null
                // id give a total of 4.
                Success(ListResponse(pairs, pairs.size))
            }

            is Failure -> Failure(result.throwable)
        }
}
