// Stand-in for the card-tokenization SDK's CVV token models (not served by any registry).
package com.garvatro.tokenization.model

/** A CVV token the payment backend accepts in place of the CVV itself. */
data class CVVTokenDetails(
    val type: String,
    val token: String,
    val expiresOn: String,
)

/** The outcome of a CVV tokenization. */
sealed class CVVTokenizationResultHandler {
    data class Success(val tokenDetails: CVVTokenDetails) : CVVTokenizationResultHandler()
    data class Failure(val errorMessage: String) : CVVTokenizationResultHandler()
}
