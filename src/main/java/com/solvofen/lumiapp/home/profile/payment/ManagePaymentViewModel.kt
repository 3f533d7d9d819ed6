package com.solvofen.lumiapp.home.profile.payment

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.data.checkout.ManageCardRepository
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
import kotlinx.coroutines.launch

class ManagePaymentViewModel(
    private val analytics: AnalyticsFlows,
    private val manageCardRepository: ManageCardRepository,
    private val userRepository: UserDataSource,
    private val generalPreferences: AppPreferences,
    context: Context
) : BaseViewModel<UiEvent, UiResult2>(context) {

    /** List of saved cards from the repository, created on first access. */
    val cards: StateFlow<List<Card>> by lazy {
        // Eagerly starts collecting on the first access of cards and keeps going until
        // viewModelScope is cancelled. Until the first emission the value is emptyList().
        manageCardRepository.getSavedCards()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /** Currently selected card. */
    val _selectedCard = MutableStateFlow<Card?>(null)
    /**
     * The screen writes _selectedCard directly. null means no card is selected.
     */
    val selectedCard: StateFlow<Card?> = _selectedCard.asStateFlow()

    /** Controls the visibility of the add-new card item. */
    val _formVisible = MutableStateFlow(false)
    /**
     * Starts false, so the add-new item stays hidden until something sets it to true.
     */
    val formVisible: StateFlow<Boolean> = _formVisible.asStateFlow()

    /** Reloads the customer, whose saved cards the list shows. */
    fun setup() {
        viewModelScope.launch { userRepository.refreshUser() }
    }

    /** Deletes the confirmed card, then reloads the customer so the list drops it. */
    fun deleteCard(card: Card) {
        viewModelScope.launch {
            when (val result = manageCardRepository.deleteCard(card.id)) {
                is Success -> userRepository.refreshUser()
                is Failure -> sendEffect(UiResult2.Error(result.throwable))
            }
        }
    }
}
