/*
 * Navigation target whose only value is an order, so equality compares orders.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order

data class NavigateToBookingSummery(val order: Order) : NavigationTarget()
