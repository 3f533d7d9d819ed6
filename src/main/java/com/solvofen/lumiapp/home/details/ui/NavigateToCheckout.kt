/*
 * UI event that opens checkout with the given order.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order

data class NavigateToCheckout(
    val data: Order,
) : UiEvent
