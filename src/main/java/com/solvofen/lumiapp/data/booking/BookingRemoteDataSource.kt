/*
 * Carries out booking requests against LumiApiService. Each method makes one service call and
 * turns the response into a DataResult, using toUnitResult where no body is returned. Any thrown
 * Exception comes back as Failure(e), so no Exception reaches callers. No dispatcher switch
 * happens here, so each call runs in the caller's coroutine context.
 */
package com.solvofen.lumiapp.data.booking

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.common.utils.toUnitResult
import com.solvofen.lumiapp.data.models.CancelBookingRequest
import com.solvofen.lumiapp.common.network.Failure

class BookingRemoteDataSource(private val apis: LumiApiService) : BookingRemoteSource {
    /**
     * The booking id is passed through as the reward lookup key. The return type is inferred from
     * both the try and catch branches.
     */
    override suspend fun getRewardDetails(bookingId: String) = try {
        apis.getRewardDetails(bookingId).toDataResult()
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun cancelBooking(bookingId: String, request: CancelBookingRequest) = try {
        apis.cancelBooking(bookingId,request).toUnitResult()
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun setFlightCode(bookingId: String, flightCode: String) = try {
        apis.updateFlightDetails(bookingId,flightCode).toUnitResult()
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun getBooking(bookingId: String) = try {
        apis.getOrderDetails(bookingId).toDataResult()
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun getBookingList() = try {
        apis.getBookings().toDataResult()
    } catch (e: Exception) {
        Failure(e)
    }

}
