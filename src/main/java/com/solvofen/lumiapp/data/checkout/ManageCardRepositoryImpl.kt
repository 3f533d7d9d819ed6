/*
 * Card management backed by two sources: deletion goes to the remote API on the io dispatcher,
 * while the card list is read from the user stored in session preferences. deleteCard does not
 * touch the stored user, so the list changes only when that user is updated elsewhere.
 */
package com.solvofen.lumiapp.data.checkout

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.card.Card
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

class ManageCardRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val apis: LumiApiService,
    private val userPreferences: UserSessionPreferences
) : ManageCardRepository {

    override suspend fun deleteCard(tokenId: String): DataResult<Unit> {
        return withContext(dispatchers.io) {
            try {
                val response = apis.deleteCard(tokenId)
                // An unsuccessful HTTP status becomes a generic Failure and the error body is not
                // read.
                if (response.isSuccessful) {
                    Success(Unit)
                } else {
                    Failure(Exception("Failed to delete card"))
                }
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    override fun getSavedCards(): Flow<List<Card>> {
        val userFlow = userPreferences.observeUser()

        // Emits once per stored user value; a null user or a user without cards yields an empty
        // list.
        return userFlow.map { user ->
            // map User -> List<CardDetails>
            user?.cards ?: emptyList()
        }
    }
}
