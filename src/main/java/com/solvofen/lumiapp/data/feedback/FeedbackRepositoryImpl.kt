/*
 * Gets feedback questions from the remote source using a fixed tag, running the request on the IO
 * dispatcher.
 */
package com.solvofen.lumiapp.data.feedback

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.data.models.FeedbackQuestion
import kotlinx.coroutines.withContext

class FeedbackRepositoryImpl(private val dispatchers: AppCoroutineDispatchers, private val remoteSource: FeedbackRemoteSource) : FeedbackApi {

    override suspend fun submitFeedback():DataResult<List<FeedbackQuestion>>
    {
        // The tag is fixed, so each call requests the same question set, and no answers are passed
        // along.
        val tag = "PICK_UP_EXPERIENCE"
        // withContext returns the remote source's DataResult unchanged.
        return withContext(dispatchers.io) {
            remoteSource.loadFeedbackQuestions(tag)
        }
    }
}
