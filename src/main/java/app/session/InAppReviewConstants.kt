package app.session

/**
 * Session keys that a started screen hands to [SessionHandler.setExcludedKeys], so the in-app review
 * prompt is not asked for while the customer is in the middle of a search, a booking or a payment.
 * The screens name the same set under the names below.
 */
object InAppReviewConstants {
    const val KEY_IN_APP_REVIEW = "in_app_review"
    const val KEY_REVIEW_QUESTION = "in_app_review_question"
    const val KEY_REVIEW_DISMISSED = "in_app_review_dismissed"

    val excludedKeys: Set<String> = setOf(KEY_IN_APP_REVIEW, KEY_REVIEW_QUESTION, KEY_REVIEW_DISMISSED)
    val ALL: Set<String> get() = excludedKeys
    val QUESTION_KEYS: Set<String> get() = excludedKeys
    val DISMISSED_KEY: Set<String> get() = excludedKeys
}
