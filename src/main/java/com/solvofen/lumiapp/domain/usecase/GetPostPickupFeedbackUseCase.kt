/*
 * Loads post-pickup feedback questions and shapes them into one parent question with its direct
 * children, emitting Empty first and then either Success or Failure.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.feedback.FeedbackApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.payment.FeedbackQuestions
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

class GetPostPickupFeedbackUseCase @Inject constructor(
    private val feedbackRepository: FeedbackApi
) {
    operator fun invoke(): Flow<UiResult<FeedbackQuestions>> = flow {
        emit(UiResult.Empty)

        val feedbackQuestions = when (val result = feedbackRepository.submitFeedback()) {
            is Failure -> {
                emit(UiResult.Failure(result.throwable))
                return@flow
            }
            is Success -> result.data
        }

        try {
            // The call first throws NoSuchElementException when every question has a parent, and
            // the catch turns that into a Failure instead of failing the collector.
            val parentQuestion = feedbackQuestions.first {
                it.parentId == null
            }

            // Only direct children are kept, and deeper descendants are dropped.
            val feedbackSubQuestions = feedbackQuestions.filter {
                it.parentId == parentQuestion.id
            }

            emit(
                UiResult.Success(FeedbackQuestions(parentQuestion, ArrayList(feedbackSubQuestions)))
            )
        } catch (e: Exception) {

            emit(UiResult.Failure(e))
        }
    }
}
