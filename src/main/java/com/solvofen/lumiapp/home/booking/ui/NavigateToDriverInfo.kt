/*
 * Navigation target carrying one order toward the driver info destination.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order

data class NavigateToDriverInfo(val order: Order) : NavigationTarget()
