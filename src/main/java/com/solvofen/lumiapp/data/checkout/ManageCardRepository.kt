/*
 * Contract for managing saved cards: delete one by id, or observe the saved card list.
 */
package com.solvofen.lumiapp.data.checkout

import kotlinx.coroutines.flow.Flow
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.card.Card

interface ManageCardRepository {
    suspend fun deleteCard(cardId: String): DataResult<Unit>
    fun getSavedCards(): Flow<List<Card>>
}
