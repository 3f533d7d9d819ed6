// Stand-in for the card-tokenization SDK's card scheme type (the SDK is not served by any registry).
package com.garvatro.base.model

/** Card networks the tokenization service tells apart. */
enum class CardScheme {
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    MADA,
    UNKNOWN;

    companion object {
        /** The scheme a card number belongs to, from its leading digits. */
        fun fromCardNumber(number: String): CardScheme {
            val digits = number.filter(Char::isDigit)
            return when {
                digits.startsWith("4") -> VISA
                digits.matches(Regex("^(5[1-5]|2[2-7]).*")) -> MASTERCARD
                digits.matches(Regex("^3[47].*")) -> AMERICAN_EXPRESS
                digits.matches(Regex("^(5(04300|08160)|6(04906|05141)).*")) -> MADA
                else -> UNKNOWN
            }
        }
    }
}
