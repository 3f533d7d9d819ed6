/*
 * Treats the flight code as submitted when the loaded order already has a non-blank flight number
 * or adding one succeeded.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isSuccess
import com.solvofen.lumiapp.data.models.Order

fun isFlightCodeSubmitted(
    orderResult: UiResult<Order>,
    addFlightCodeResult: UiResult<Unit>
): Boolean = !orderResult.dataOrNull()?.flightNo.isNullOrBlank() ||
                addFlightCodeResult.isSuccess()
