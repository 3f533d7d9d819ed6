package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Driver

/** Fetches the current driver's info from the user repository. */
private class UpdateDriverInfoTask(
    private val model: BookingConfirmationViewModel,
) {
    /**
     * Each call goes straight to the repository; this task keeps no cached driver.
     */
    suspend fun fetchDriver(): DataResult<Driver> = model.userRepository.fetchCurrentUser()
}
