package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.os.Build
import android.os.Bundle
import com.solvofen.lumiapp.data.models.Order

/**
 * The order the booking summary shows, under the "order" key its graph destination
 * (bookingSummaryFragment) is given; null when it is absent.
 */
fun Bundle.getOrder(): Order? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable("order", Order::class.java)
    else @Suppress("DEPRECATION") getParcelable("order")
