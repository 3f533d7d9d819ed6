/*
 * Navigation target carrying one order toward the driver documents destination.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order

data class NavigateToDriverDocumentsInfo(val order: Order) : NavigationTarget()
