// Stand-in for the card-tokenization SDK's client (not served by any registry). It is a billing
// service: by default it answers unpaid (tokenization declined) unless a test's own call approves
// tokenization with CheckoutApiServiceFactory.approveTokenization(true). A token carries what the
// service tells the payment backend of its card: "<id>.<last four>.<MM>.<yyyy>.<scheme>".
package com.garvatro

import android.content.Context
import com.garvatro.base.model.CardScheme
import com.garvatro.base.model.Environment
import com.garvatro.tokenization.model.CardTokenRequest
import com.garvatro.tokenization.model.TokenDetails
import java.time.Instant
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.UUID

/** Tokenizes cards for the payment backend. */
interface CheckoutApiService {
    fun createToken(request: CardTokenRequest)
}

object CheckoutApiServiceFactory {

    /** Unpaid by default: set only by a test that wants card payments to go through. */
    @Volatile
    private var approved = false

    /** The message a declined (unpaid) tokenization reports. */
    const val UNPAID_MESSAGE = "Card tokenization declined: payment not taken"

    @JvmStatic
    fun approveTokenization(approve: Boolean) {
        approved = approve
    }

    @JvmStatic
    fun create(publicKey: String, environment: Environment, context: Context): CheckoutApiService =
        LocalTokenizer(publicKey, environment)

    private class LocalTokenizer(
        private val publicKey: String,
        private val environment: Environment,
    ) : CheckoutApiService {

        override fun createToken(request: CardTokenRequest) {
            val card = request.card
            val number = card.number.filter(Char::isDigit)
            val year = card.expiryDate.year.let { if (it < 100) 2000 + it else it }
            val problem = when {
                !approved -> UNPAID_MESSAGE
                number.length !in 12..19 || !luhn(number) -> "Invalid card number"
                card.expiryDate.month !in 1..12 -> "Invalid expiry month"
                YearMonth.of(year, card.expiryDate.month).isBefore(YearMonth.now()) -> "Card expired"
                card.cvv.isNullOrEmpty() || card.cvv.any { !it.isDigit() } || card.cvv.length !in 3..4 -> "Invalid CVV"
                else -> null
            }
            if (problem != null) {
                request.onFailure(problem)
                return
            }
            val prefix = if (environment == Environment.SANDBOX) "tok_sbox_" else "tok_"
            val scheme = CardScheme.fromCardNumber(number)
            val described = ".${number.takeLast(4)}.%02d.$year.${scheme.name}".format(card.expiryDate.month)
            request.onSuccess(
                TokenDetails(
                    type = "card",
                    token = prefix + UUID.randomUUID().toString().replace("-", "") + described,
                    expiresOn = Instant.now().plus(15, ChronoUnit.MINUTES).toString(),
                    expiryMonth = card.expiryDate.month,
                    expiryYear = year,
                    scheme = scheme,
                    last4 = number.takeLast(4),
                    bin = number.take(6),
                    name = card.name,
                )
            )
        }

        private fun luhn(number: String): Boolean {
            var sum = 0
            number.reversed().forEachIndexed { i, c ->
                var d = c - '0'
                if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9 }
                sum += d
            }
            return sum % 10 == 0
        }
    }
}
