/*
 * Groups a feedback title question with a mutable list of questions.
 */
package app.payment

import com.solvofen.lumiapp.data.models.FeedbackQuestion

data class FeedbackQuestions(
    val title: FeedbackQuestion,
    val questions: ArrayList<FeedbackQuestion>,
)
