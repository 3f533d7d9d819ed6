/*
 * Decides flight visibility from the order result and whether a flight code was submitted.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Order

fun isFlightVisible(
    isCodeSubmitted: Boolean,
    order: UiResult<Order>
): Boolean {
    val orderData = order.dataOrNull()
    // With no order data the cancelled check passes, so isCodeSubmitted alone decides.
    return orderData?.isCancelled != true &&
            (isCodeSubmitted || (orderData?.isUpComing == true))
}
