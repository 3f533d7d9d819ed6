/*
 * Navigation target holding the order to take into payment selection.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order

data class NavigatePaymentSelection(val order: Order) : NavigationTarget()
