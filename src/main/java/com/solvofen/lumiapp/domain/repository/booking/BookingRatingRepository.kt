/*
 * Declares how booking ratings are loaded: every booking paired with its feedback state, plus a
 * per-order feedback check.
 */
package com.solvofen.lumiapp.domain.repository.booking

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.list.ListResponse
import app.payment.OrderRatingPair

interface BookingRatingRepository {
    suspend fun getBookingRatingPairs(): DataResult<ListResponse<OrderRatingPair>>
    suspend fun markFeedbackSubmitted(orderId: Long): Boolean
}
