/*
 * Marks car delivery dismissed: sets carDeliveryFlow to true, then calls the preferences'
 * dismissCarDelivery.
 */
package com.solvofen.lumiapp.home.search

class DismissCarDeliveryAction(
    private val receiver: SearchViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.carDeliveryFlow.value = true
        receiver.generalPreferences.dismissCarDelivery()
    }
}
