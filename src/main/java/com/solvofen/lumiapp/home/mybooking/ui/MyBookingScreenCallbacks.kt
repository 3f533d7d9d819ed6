/*
 * Holds the booking screen's click handlers; each defaults to a no-op, and all but onBookNowClick
 * receive the tapped Order.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import com.solvofen.lumiapp.data.models.Order

data class MyBookingScreenCallbacks(
    val onBookingClick: (Order) -> Unit = {},
    val onExtendBookingClick: (Order) -> Unit = {},
    val onGetHelpClick: (Order) -> Unit = {},
    val onAddDocumentsClick: (Order) -> Unit = {},
    val onDirectionClick: (Order) -> Unit = {},
    val onRateExperienceClick: (Order) -> Unit = {},
    val onBookNowClick: () -> Unit = {},
)
