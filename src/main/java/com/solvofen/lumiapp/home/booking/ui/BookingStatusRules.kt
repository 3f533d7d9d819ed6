package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.OrderStatus

/** A booking without a status reads as cancelled, as its local status does; so does a no-show. */
val OrderStatus?.isCancelled: Boolean
    get() = this == null || this == OrderStatus.CANCELLED || this == OrderStatus.NO_SHOW

/** The car was picked up: the rental runs or has ended. */
val OrderStatus?.isCheckedIn: Boolean
    get() = this == OrderStatus.ONGOING || this == OrderStatus.COMPLETED

/** The backend has no refunded status: a refund comes with a cancellation, so a status is never one. */
val OrderStatus?.isRefunded: Boolean
    get() = false
