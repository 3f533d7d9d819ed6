/*
 * A single suspend call with no arguments whose DataResult holds a list of questions.
 */
package com.solvofen.lumiapp.data.feedback

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.FeedbackQuestion

/** The post-pickup feedback questions. */
interface FeedbackApi {
    suspend fun submitFeedback(): DataResult<List<FeedbackQuestion>>
}
