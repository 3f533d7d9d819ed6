package com.solvofen.lumiapp.home.booking.ui

import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.network.DataResult
import kotlinx.coroutines.launch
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

/** Refreshes the driver's info (documents included) as the confirmation screen opens. */
internal fun BookingConfirmationViewModel.updateDriverInfo() {
    viewModelScope.launch { UpdateDriverInfoTask(this@updateDriverInfo).fetchDriver() }
}
