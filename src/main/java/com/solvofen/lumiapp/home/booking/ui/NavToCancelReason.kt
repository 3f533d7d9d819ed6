/*
 * Booking action that carries one order, for navigating to the cancel reason.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order

data class NavToCancelReason(val order: Order) : BookingAction()
