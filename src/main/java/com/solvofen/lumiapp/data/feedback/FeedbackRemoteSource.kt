/*
 * Contract for loading feedback questions by a prefs string, with errors carried in the returned
 * DataResult.
 */
package com.solvofen.lumiapp.data.feedback

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.FeedbackQuestion

interface FeedbackRemoteSource {
    suspend fun loadFeedbackQuestions(prefs: String): DataResult<List<FeedbackQuestion>>
}
