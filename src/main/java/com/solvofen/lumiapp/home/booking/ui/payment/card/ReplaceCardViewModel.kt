/*
 * Supplies the card replacement sheet with saved cards and handles deleting one. cards shares the
 * repository's saved-card flow in viewModelScope, starting at its first collection and beginning
 * with an empty list. deleteCard marks the card as selected, deletes it by id, and on Success
 * sends CardPaymentPlaceholder.Instance, which the sheet treats as confirmation.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.card

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.checkout.ManageCardRepository
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.common.network.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ReplaceCardViewModel(
    private val manageCardRepository: ManageCardRepository,
    context: Context,
) : BaseViewModel<UiEvent, ViewEffect>(context) {

    val cards: StateFlow<List<Card>> by lazy {
        manageCardRepository.getSavedCards().stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            listOf(),
        )
    }

    private val mutableSelectedCard = MutableStateFlow<Card?>(null)
    val selectedCard = mutableSelectedCard.asStateFlow()

    fun deleteCard(card: Card) {
        viewModelScope.launch {
            // The selection is set before the delete call, so it stays on this card even if the
            // delete fails.
            mutableSelectedCard.value = card
            // A deleted card frees its slot: the sheet takes that as the confirmation.
            if (manageCardRepository.deleteCard(card.id) is Success) sendEffect(CardPaymentPlaceholder.Instance)
        }
    }
}
