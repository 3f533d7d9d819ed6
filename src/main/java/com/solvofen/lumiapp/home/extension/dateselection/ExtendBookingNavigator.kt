package com.solvofen.lumiapp.home.extension.dateselection

import com.solvofen.lumiapp.common.base.UiEvent

/**
 * Takes the extend-booking screen to where a navigation action leads (the fragment does it from
 * the view model's actions).
 */
fun interface ExtendBookingNavigator {
    fun navigate(action: UiEvent)
}
