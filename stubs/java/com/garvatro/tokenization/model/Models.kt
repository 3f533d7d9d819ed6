// Stand-in for the card-tokenization SDK's request and result models (not served by any registry).
package com.garvatro.tokenization.model

import com.garvatro.base.model.CardScheme

/** Card expiry: month 1..12, year with two or four digits. */
data class ExpiryDate(val month: Int, val year: Int)

/** The card to tokenize, as the customer typed it. */
data class Card(
    val expiryDate: ExpiryDate,
    val name: String?,
    val number: String,
    val cvv: String?,
)

/** A tokenization call: the card and where its result goes. */
data class CardTokenRequest(
    val card: Card,
    val onSuccess: (TokenDetails) -> Unit,
    val onFailure: (String) -> Unit,
)

/** A card token the payment backend accepts in place of the card data. */
data class TokenDetails(
    val type: String,
    val token: String,
    val expiresOn: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val scheme: CardScheme,
    val last4: String,
    val bin: String,
    val name: String?,
)
