/*
 * Returns a cold flow that loads post-pickup feedback when collected and emits exactly one domain
 * result.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.data.feedback.FeedbackApi
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class GetPostPickupFeedbackUseCase @Inject constructor(
    private val feedbackRepository: FeedbackApi
) {
    operator fun invoke() = flow {
        // Null entries are dropped first. A null list, or one left empty after dropping, emits a
        // DATA_IS_EMPTY failure instead of an empty success, while request errors pass through as
        // failures.
        feedbackRepository.getPostPickupFeedback()
            .onSuccess { feedbackResponse ->
                feedbackResponse.data
                    ?.filterNotNull()
                    ?.takeIf { feedbackData -> feedbackData.isNotEmpty() }
                    ?.let {
                        emit(DomainResult.success(it))
                    }
                    ?: emit(DomainResult.failure(ErrorDetail.DATA_IS_EMPTY))
            }
            .onFailure {
                emit(DomainResult.failure(it))
            }
    }
}
