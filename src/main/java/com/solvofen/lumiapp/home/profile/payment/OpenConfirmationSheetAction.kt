/*
 * Event carrying the card whose deletion the user must confirm; ManagePaymentFragment handles it.
 */
package com.solvofen.lumiapp.home.profile.payment

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.card.Card

data class OpenConfirmationSheetAction(val card: Card) : UiEvent {
    override fun toString(): String = "OpenConfirmationSheet(card=$card)"
}
