package com.solvofen.lumiapp.data.checkout

import kotlinx.coroutines.flow.Flow

interface ManageCardRepository {
    suspend fun deleteCard(cardId: String): DataResult<UnitResponse>
    /**
     * The list comes from stored session data, so it can emit again when that data changes.
     */
    fun getSavedCards(): Flow<List<CardDetails>>
}
