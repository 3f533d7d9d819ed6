/*
 * Loads feedback questions through the API service for the given prefs string and converts the
 * response with toDataResult.
 */
package com.solvofen.lumiapp.data.feedback

import com.solvofen.lumiapp.common.network.Failure
import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.FeedbackQuestion

class FeedbackRemoteDataSource(private val apis: LumiApiService) : FeedbackRemoteSource {

    override suspend fun loadFeedbackQuestions(prefs: String): DataResult<List<FeedbackQuestion>> {
        return try {
            apis.getFeedbackQuestions(prefs).toDataResult()
        } catch (ex: Exception) {
            // An exception from the call or from toDataResult comes back as a Failure value
            // instead of reaching the caller.
            Failure(ex)
        }
    }
  }
